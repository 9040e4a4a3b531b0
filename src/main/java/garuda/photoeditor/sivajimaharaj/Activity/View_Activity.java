/*
 * Shows one image and lets the user share it. The image comes from the URI string in the launching
 * intent's "path" extra. Each button uses this activity as its click listener. onClick first
 * builds an ACTION_SEND image intent with a share message. It then either goes back, sends the
 * intent to one specific app by package name, or opens the system chooser. The parsed URI is kept
 * in a field and attached as the stream for every share.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import garuda.photoeditor.sivajimaharaj.R;
import garuda.photoeditor.sivajimaharaj.util.AppConstants;

public class View_Activity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backButton;
    private ImageView facebookButton;
    private ImageView instaButton;
    private ImageView moreButton;
    ImageView viewImage;
    private ImageView whatsappButton;
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_);
        this.viewImage = (ImageView) findViewById(R.id.viewimg);
        // Uri.parse throws on a null string, so any caller starting this screen must supply the
        // "path" extra.
        this.imageUri = Uri.parse(getIntent().getStringExtra("path"));
        this.viewImage.setImageURI(this.imageUri);
        this.moreButton = (ImageView) findViewById(R.id.ivMore);
        this.moreButton.setOnClickListener(this);
        this.facebookButton = (ImageView) findViewById(R.id.ivFacebook);
        this.facebookButton.setOnClickListener(this);
        this.instaButton = (ImageView) findViewById(R.id.ivInsta);
        this.instaButton.setOnClickListener(this);
        this.whatsappButton = (ImageView) findViewById(R.id.ivWhatsapp);
        this.whatsappButton.setOnClickListener(this);
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The intent is built before the switch. For the back button it is simply discarded.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // The text extra is AppConstants.shareText followed by a store listing address built from
        // this app's own package name.
        shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareText + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
        switch (view.getId()) {
            case R.id.iv_back :
                onBackPressed();
                return;
            case R.id.ivFacebook :
                try {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, this.imageUri);
                    // setPackage limits delivery to that one app. If the app is not installed,
                    // startActivity throws, and the catch shows a toast instead.
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.ivInsta :
                try {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, this.imageUri);
                    // Same pattern with a different package: if the app is missing, startActivity
                    // throws and the toast below is shown.
                    shareIntent.setPackage("com.instagram.android");
                    startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.ivMore :
                // No package is set, so the chooser lists every app that accepts an image send.
                shareIntent.putExtra(Intent.EXTRA_STREAM, this.imageUri);
                startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                return;
            case R.id.ivWhatsapp :
                try {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, this.imageUri);
                    // Same pattern with a different package: if the app is missing, startActivity
                    // throws and the toast below is shown.
                    shareIntent.setPackage("com.whatsapp");
                    startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            // Clicks from any other view id are ignored.
            default :
                return;
        }
    }
}
