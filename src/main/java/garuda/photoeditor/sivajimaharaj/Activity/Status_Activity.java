/*
 * Shows a scrollable list of fixed status texts under a banner ad, with a back icon. onCreate sets
 * the layout first, since every view lookup after it depends on that layout. It then builds a
 * 50-dp-high banner from AdUnitIds.facebookBannerAdId, adds it to the layout's banner container
 * and starts loading it. Next it wires the back icon, appends the texts to the messages list, and
 * only then hands that list to a StatusAdapter bound to the ListView. onDestroy releases the
 * banner that onCreate created.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import garuda.photoeditor.sivajimaharaj.R;
import garuda.photoeditor.sivajimaharaj.adapter.StatusAdapter;

import java.util.ArrayList;

public class Status_Activity extends AppCompatActivity {
    /**
     * Holds the status texts in the order of the add calls in onCreate. The adapter receives this
     * list object, so that order is the order of the rows. It is filled once per activity
     * instance: a new activity starts with an empty list and ends with 23 entries.
     */
    ArrayList<String> messages = new ArrayList<>();
    ListView statusList;
    StatusAdapter adapter;
    ImageView backButton;
    /**
     * Kept as a field, rather than a local in onCreate, so that onDestroy can reach the same
     * banner and release it.
     */
    private AdView adView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call. Without it none of the ids below are in the view
        // hierarchy, findViewById returns null, and the casts and calls that follow fail.
        setContentView(R.layout.activity_status_);


        // Instantiate an AdView object.
        adView = new AdView(this,
                AdUnitIds.facebookBannerAdId,
                AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // The list view and the back icon are looked up after the banner is added. Neither lookup
        // depends on the ad, so the ad loads while the rest of the screen is set up.
        statusList = (ListView) findViewById(R.id.statuslist);
        backButton = (ImageView) findViewById(R.id.iv_back);
        // The listener is given this activity. What a click does is decided inside
        // StatusBackListener, not here.
        backButton.setOnClickListener(new StatusBackListener(this));

        messages.add(" \n" +
                "*मरण जरी आल तरी ते ऐटीत असाव*\n" +
                "*फक्त*\n" +
                "*इच्छा एकच*\n" +
                "*पुढच्या 7 जन्मी सुध्दा*\n" +
                "*आपल दैवत*\n" +
                "*छत्रपती शिवाजी महाराज हेच असाव*🚩\n" +
                "जय शिवराय");

        messages.add("सागराचे पाणी कधी आटणार नाही…\n" +
                "स्वराज्याची आठवण कधी मिटणार नाही…\n" +
                "हा जन्म काय, हजार जन्म झाले\n" +
                "तरी\u2026..\n" +
                "नाद “शिवरायांचा” सुटणार नाही..\n" +
                "!! जय भवानी जय शिवाजी !!.");

        messages.add("\"Of all the rights of women, the greatest is to be a mother.\" - Chhatrapati Shivaji Maharaj");

        messages.add("\"Self-confidence provides strength and Power impart knowledge.\n" +
                " Knowledge provides stability and stability leads to victory.\n" +
                "-Chhatrapati Shivaji Maharaj");

        messages.add("⛳\u200eहर 🗡तलवार 🗡पर\n" +
                "⛳ \u200eछत्रपती⛳कि कहानी है,\n" +
                "\u200eतभी तो  पुरी  \u200eदुनिया ....\n" +
                "छत्रपती कि   दिवानी  है...!!⛳\n" +
                "⛳🙏  फक्त शिवभक्त🙏⛳\n" +
                "⛳जय जिजाऊ⛳ जय शिवराय");

        messages.add(" \n" +
                "☝नज\u0931 तुमची, झलक आमची ...\n" +
                "🙏वंदन करतो शिवरायांना\n" +
                "👏हात जो\u095cतो जिजामातेला ...\n" +
                "😊प्राथना करतो तुळजा भवानीला\n" +
                "👌सुखी ठेव नेहमी\n" +
                "साखरे पेक्ष्या गोड माझ्या शिव भक्तानां🚩");

        messages.add("\n" +
                "\"स्वातंत्र्य एक वरदान आहे ज्यास मिळवण्यास सर्व पात्र आहे.\"/");

        messages.add("\"समोर संकट दिसलं ना त्या संकटाच्या\n" +
                "डोक्यावर पाय ठेवून उभं रहायचं आणि फक्त\n" +
                "झुंजायचं आणि विजय मिळत नाही तोपर्यंत\n" +
                "माघार घ्यायची नाही....!");

        messages.add("देवा जन्म दिला जरी पुढील आयुष्यात...\n" +
                "तरी एक फूल म्हणून जन्माला येऊ दे...\n" +
                "आणि\n" +
                "त्या फूलाची जागा माझ्या राज्याच्या पायावर असू दे...\n" +
                "!!  जय जिजाऊ जय शिवराय !!");

        messages.add("“Never bend your head always hold it high.”");

        messages.add("\n" +
                "थोर तुझे उपाकार जाहले,\n" +
                "सुर्य तेजात चांदने नाहले,\n" +
                "जगी रयतेने ते तुझे स्वराज्य पाहले,\n" +
                "आठवुन तुझ्याशिवशाहीला,\n" +
                "अश्रु माझे ईथेच वाहले ...\n" +
                "!! जय_शिवराय_जय_शिवशाही !!");

        messages.add("म#...तुला पैसा गाडी बंगला 🏤 असल्याचा 'गर्व'असेल..\n" +
                "#..तो तुझ्याकडे च ठेव भाऊ... #..आपल्याला शिवभक्त\n" +
                "असल्याचा\n" +
                "\"माज आहे माज....#\n" +
                "🚩जय शिवराय 🚩");

        messages.add("\n" +
                "ना शिवशंकर… तो कैलाशपती,\n" +
                "ना लंबोदर… तो गणपती,\n" +
                "नतमस्तक तया चरणी,\n" +
                "ज्याने केली स्वराज्य निर्मिती,\n" +
                "देव माझा एकच तो…\n" +
                "🙏🙏🙏|| राजा शिवछत्रपती ||🙏🙏🙏");

        messages.add("फक्त मस्तकिच नव्हे\n" +
                "रक्तात देखिल भगवा नांदतो....\n" +
                "कारण\n" +
                "हृदयात आमच्या तो\n" +
                "जाणता राजा\n" +
                "शिव_छत्रपती नांदतो....\n" +
                "🚩जय शिवराय🚩");

        messages.add("\n" +
                "#जाती _पेक्षा #मातीला\n" +
                "आणि माती_ पेक्षा# छत्रपतींना मानतो\n" +
                "आम्ही\n" +
                "🚩जय शिवराय🚩");

        messages.add("“मुघलांनी बायकोंच्या ईच्छा पुर्ण केल्यात ,\n" +
                "ताज महल\n" +
                "माझ्या राजानं_आईची ईच्छा पुर्ण केली ,\n" +
                "हिंदवी_स्वराज्य\n" +
                "⛳⛳जय जिजाऊ जय_शिवराय⛳⛳");

        messages.add("या_देहास_नाही_आता_कसलीच_भिती\n" +
                "सांगा_छाती_ठोकुन_आदर्श_आमचे\n" +
                "शिवछञपती.\n" +
                "!! जय शिवराय !!");

        messages.add("\n" +
                "होय वेड लागलय मला\n" +
                "जिजाऊ मातेच्या संस्काराचं\n" +
                "शिवरायांच्या तलवारीचं\n" +
                "शंभुराजेंच्या शौर्याचं\n" +
                "छत्रपतींच्या इतिहासाचं\n" +
                "महाराष्ट्राच्या मातीचं\n" +
                "🚩जय जिजाऊ जय शिवराय🚩\n");

        messages.add("नाही कसला फुकटचा माज पाहीजे....\n" +
                "नाही आपल्याला ङोक्यावर ताज पाहीजे....\n" +
                "आपली बास एकच ईच्छा आहे ..\n" +
                "शेवटच्या श्वासापर्यंत कानावर जय शिवराय हा आवाज पाहीजे......................\n" +
                "🚩जय शिवराय.🚩\n");

        messages.add("\"समोर संकट दिसलं ना त्या संकटाच्या\n" +
                "डोक्यावर पाय ठेवून उभं रहायचं आणि फक्त\n" +
                "झुंजायचं आणि विजय मिळत नाही तोपर्यंत\n" +
                "माघार घ्यायची नाही....!");

        messages.add("आम्ही त्यांच्या पुढे नतमस्तक\n" +
                "होतो\n" +
                "ज्यांच्यामुळे आज आमचं\n" +
                "अस्तित्व आहे........\n" +
                "|| शिवछत्रपती ||");

        messages.add("तुमचे उपकार जेवढे मानाव\n" +
                "तेवढे कमीच आहे राजे ,\n" +
                "तुम्ही व तुमची अशी शुरविर मानसं होती म्हणुनच ...\n" +
                "आज आम्ही आहोत .\n" +
                "!! राजे वंदन ञिवार वंदन !");

        messages.add("\n" +
                "सिंहाची चाल ,गरुडाची नजर,\n" +
                "स्त्रीयांचा आदर ,शत्रूचे मर्दन\n" +
                "असेच असावे मावळ्यांचे वर्तन\n" +
                "ही शिवाजी महाराजांची शिकवण\n" +
                "🚩जय भवानी जय शिवराय🚩\n");

        // Built only after all 23 adds, so the adapter is created with the full list. Entries
        // appended later would need the adapter to be told about the change before the list view
        // showed them.
        adapter = new StatusAdapter(Status_Activity.this, messages);

        // Attaching the adapter is the last step of onCreate. From here on the ListView asks the
        // adapter for each visible row.
        statusList.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        // The banner is released before the superclass tears the activity down. This relies on
        // onCreate having assigned adView; if it had not, this call would throw a
        // NullPointerException.
        adView.destroy();
        super.onDestroy();
    }


}
