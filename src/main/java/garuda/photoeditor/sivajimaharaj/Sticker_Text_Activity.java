/*
 * Shows the image left in ImageEdit.editedBitmap so the user can apply one of a row of filter
 * effects, add stickers from a grid dialog and style text in a full-screen text dialog, then
 * captures the result for TiltShiftActivity. onCreate wires the bottom buttons and effect
 * thumbnails to onClick, which applies a filter to backgroundImage, opens the sticker or text
 * dialog, or saves. Stickers are StickerView children of frameMain, recorded in stickerViews;
 * setActiveSticker takes the previous sticker out of edit mode before putting the new one in. On
 * save, frameMain is drawn into a bitmap, cropped to its non-transparent pixels and left in the
 * static savedBitmap. A banner ad is created in onCreate, and an interstitial is reloaded on every
 * resume and shown after saving.
 */
package garuda.photoeditor.sivajimaharaj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import garuda.photoeditor.sivajimaharaj.Activity.AdUnitIds;
import garuda.photoeditor.sivajimaharaj.Activity.ImageEdit;
import garuda.photoeditor.sivajimaharaj.Activity.view.StickerView;
import garuda.photoeditor.sivajimaharaj.adapter.ColorAdapter;
import garuda.photoeditor.sivajimaharaj.adapter.ColorPaletteAdapter;
import garuda.photoeditor.sivajimaharaj.adapter.ColorResourceAdapter;
import garuda.photoeditor.sivajimaharaj.adapter.ColorSwatchAdapter;
import garuda.photoeditor.sivajimaharaj.adapter.EditingStickerAdapter;
import garuda.photoeditor.sivajimaharaj.adapter.FontAdapter;
import garuda.photoeditor.sivajimaharaj.listener.ImageTouchListener;
import garuda.photoeditor.sivajimaharaj.util.EffectFilters;
import garuda.photoeditor.sivajimaharaj.util.FontProvider;

import java.util.ArrayList;

public class Sticker_Text_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so the capture outlives this activity, which finishes right after saving.
     * saveImageInCache writes it, and no Intent extra carries it. It is null when the captured
     * frame had no pixel with alpha above zero.
     */
    public static Bitmap savedBitmap;
    FrameLayout frameMain;
    LinearLayout fontPanel;
    LinearLayout colorPanel;
    private LinearLayout textFontLayout;
    private LinearLayout saveLayout;
    private Gallery textColorGallery;
    Gallery textColor1Gallery;

    Gallery textColor2Gallery;
    private Gallery shadowGallery;
    private LinearLayout textButtonLayout;
    LinearLayout textShaderLayout;
    LinearLayout shaderPanel;
    private InterstitialAd interstitialAd;
    private ImageView shaderIcon;
    LinearLayout textColorLayout;
    /**
     * Drawable ids for the sticker grid, s1 to s26 in order. The list is filled once from onCreate
     * and never cleared, so a second call to prepareStickerList would list each sticker twice.
     */
    ArrayList<Integer> stickerIds = new ArrayList<>();
    private LinearLayout stickerButton;
    private HorizontalScrollView effectScroll;
    /**
     * Taken from ImageEdit.editedBitmap in onCreate and shown in backgroundImage. The filters in
     * onClick are passed backgroundImage, not this bitmap.
     */
    private Bitmap sourceBitmap;
    private ImageView backgroundImage;
    private ImageView stickerImage;
    private LinearLayout filterButton;
    private ImageView effectOriginal,effect1Button,effect2Button,effect4Button,effect5Button,effect6Button,effect7Button,effect9Button,effect12Button,effect14Button,effect15Button,effect16Button,effect17Button,effect18Button,effect19Button,effect20Button
            ,effect21Button,effect22Button;
    /**
     * Frames around the effect thumbnails. The frame of the last chosen effect carries the
     * R.drawable.aaa background as its highlight, and clearEffectHighlights strips it from all of
     * them.
     */
    LinearLayout effectOriginalLayout,effect1Layout,effect2Layout,effect4Layout,effect5Layout,effect6Layout,effect7Layout,effect9Layout,effect12Layout,effect14Layout,effect15Layout,effect16Layout,effect17Layout,effect18Layout,effect19Layout,effect20Layout,effect21Layout,effect22Layout;
    ImageView saveButton;
    private AdView bannerAd;
    ImageView textButton,keyboardButton,colorButton;
    private EditingStickerAdapter stickerAdapter;

    /**
     * The sticker last put into edit mode, or null before the first sticker is added. It stays set
     * after DeselectOnClickListener or the save button take it out of edit mode.
     */
    StickerView activeSticker;
    /**
     * Rebuilt by loadFonts each time the text dialog opens and shown by FontAdapter in fontList.
     */
    ArrayList<Typeface> fonts;
    int fontIndex;
    int colorIndex;
    int shaderIndex;

    ColorPaletteAdapter paletteAdapter;
    ColorAdapter colorAdapter;
    ColorResourceAdapter colorResourceAdapter;
    ColorSwatchAdapter swatchAdapter;
    /**
     * bgIds holds the drawable ids shown in textColor2Gallery. colorValues holds the integers
     * shown by the other three galleries. Both are cleared and refilled each time the text dialog
     * opens.
     */
    ArrayList<Integer> bgIds = new ArrayList<>();
    ArrayList<Integer> colorValues = new ArrayList<>();

    EditText textInput;
    ListView fontList;
    InputMethodManager inputMethodManager;

    Switch bgSwitch;

    /**
     * A new dialog is built each time the text tool is opened. The dialog views below are found
     * again at the same time, so they always refer to the latest dialog.
     */
    Dialog textDialog;

    SeekBar shaderSeekBar;
    private SeekBar opacitySeekBar;
    /**
     * The value 1 makes updateTextBackground use textBgResource as a drawable. Any other value
     * uses textBgColor instead. showTextDialog resets it to 0 on every opening.
     */
    int textBgMode = 0;
    ImageView textBgImage;
    private ImageView downArrow;
    ImageView colorIcon1,colorIcon2;
    /**
     * Read by updateTextBackground: textBgColor as an ARGB colour for the text field, and
     * textBgResource as a drawable id when textBgMode is 1.
     */
    int textBgColor;
    int textBgResource;
    FrameLayout textFrame;
    TextView pickerLabel;
    ImageView closeButton;

    LinearLayout keyboardLayout;

    /**
     * Every sticker added through addSticker or addBitmapSticker, in the order added. onCreate
     * replaces the list made at field initialisation with a new empty one.
     */
    ArrayList<View> stickerViews = new ArrayList<>();


    /**
     * Finds the 18 effect thumbnails and their frames and routes the thumbnail clicks to onClick.
     * It must run after setContentView, since it uses findViewById on the activity layout.
     */
    private void initEffectViews() {
        this.effectOriginal = (ImageView) findViewById(R.id.ef_original);
        this.effectOriginal.setOnClickListener(this);
        this.effect1Button = (ImageView) findViewById(R.id.ef1);
        this.effect1Button.setOnClickListener(this);
        this.effect2Button = (ImageView) findViewById(R.id.ef2);
        this.effect2Button.setOnClickListener(this);
        this.effect4Button = (ImageView) findViewById(R.id.ef4);
        this.effect4Button.setOnClickListener(this);
        this.effect5Button = (ImageView) findViewById(R.id.ef5);
        this.effect5Button.setOnClickListener(this);
        this.effect6Button = (ImageView) findViewById(R.id.ef6);
        this.effect6Button.setOnClickListener(this);
        this.effect7Button = (ImageView) findViewById(R.id.ef7);
        this.effect7Button.setOnClickListener(this);
        this.effect9Button = (ImageView) findViewById(R.id.ef9);
        this.effect9Button.setOnClickListener(this);
        this.effect12Button = (ImageView) findViewById(R.id.ef12);
        this.effect12Button.setOnClickListener(this);
        this.effect14Button = (ImageView) findViewById(R.id.ef14);
        this.effect14Button.setOnClickListener(this);
        this.effect15Button = (ImageView) findViewById(R.id.ef15);
        this.effect15Button.setOnClickListener(this);
        this.effect16Button = (ImageView) findViewById(R.id.ef16);
        this.effect16Button.setOnClickListener(this);
        this.effect17Button = (ImageView) findViewById(R.id.ef17);
        this.effect17Button.setOnClickListener(this);
        this.effect18Button = (ImageView) findViewById(R.id.ef18);
        this.effect18Button.setOnClickListener(this);
        this.effect19Button = (ImageView) findViewById(R.id.ef19);
        this.effect19Button.setOnClickListener(this);
        this.effect20Button = (ImageView) findViewById(R.id.ef20);
        this.effect20Button.setOnClickListener(this);
        this.effect21Button = (ImageView) findViewById(R.id.ef21);
        this.effect21Button.setOnClickListener(this);
        this.effect22Button = (ImageView) findViewById(R.id.ef22);
        this.effect22Button.setOnClickListener(this);

        this.effectOriginalLayout = (LinearLayout) findViewById(R.id.ll_original);
        this.effect1Layout = (LinearLayout) findViewById(R.id.ll_1);
        this.effect2Layout = (LinearLayout) findViewById(R.id.ll_2);
        this.effect4Layout = (LinearLayout) findViewById(R.id.ll_4);
        this.effect5Layout = (LinearLayout) findViewById(R.id.ll_5);
        this.effect6Layout = (LinearLayout) findViewById(R.id.ll_6);
        this.effect7Layout = (LinearLayout) findViewById(R.id.ll_7);
        this.effect9Layout = (LinearLayout) findViewById(R.id.ll_9);
        this.effect12Layout = (LinearLayout) findViewById(R.id.ll_12);
        this.effect14Layout = (LinearLayout) findViewById(R.id.ll_14);
        this.effect15Layout = (LinearLayout) findViewById(R.id.ll_15);
        this.effect16Layout = (LinearLayout) findViewById(R.id.ll_16);
        this.effect17Layout = (LinearLayout) findViewById(R.id.ll_17);
        this.effect18Layout = (LinearLayout) findViewById(R.id.ll_18);
        this.effect19Layout = (LinearLayout) findViewById(R.id.ll_19);
        this.effect20Layout = (LinearLayout) findViewById(R.id.ll_20);
        this.effect21Layout = (LinearLayout) findViewById(R.id.ll_21);
        this.effect22Layout = (LinearLayout) findViewById(R.id.ll_22);

        // Each thumbnail is passed to the EffectFilters method of the same number that onClick
        // later calls on backgroundImage, so the thumbnail and the main image go through one call.
        EffectFilters.applyOriginal(this.effectOriginal);
        EffectFilters.applyEffect1(this.effect1Button);
        EffectFilters.applyEffect2(this.effect2Button);
        EffectFilters.applyEffect4(this.effect4Button);
        EffectFilters.applyEffect5(this.effect5Button);
        EffectFilters.applyEffect6(this.effect6Button);
        EffectFilters.applyEffect7(this.effect7Button);
        EffectFilters.applyEffect9(this.effect9Button);
        EffectFilters.applyEffect12(this.effect12Button);
        EffectFilters.applyEffect14(this.effect14Button);
        EffectFilters.applyEffect15(this.effect15Button);
        EffectFilters.applyEffect16(this.effect16Button);
        EffectFilters.applyEffect17(this.effect17Button);
        EffectFilters.applyEffect18(this.effect18Button);
        EffectFilters.applyEffect19(this.effect19Button);
        EffectFilters.applyEffect20(this.effect20Button);
        EffectFilters.applyEffect21(this.effect21Button);
        EffectFilters.applyEffect22(this.effect22Button);

    }


    /**
     * Captures only frameMain and its children, which include every sticker added by addSticker or
     * addBitmapSticker, and stores the cropped bitmap before starting the next screen.
     */
    private void saveImageInCache() {

        Log.v("TAG","saveImageInCache is called");

        // Null when nothing in the frame has alpha above zero; cropToContent returns null in that
        // case.
        savedBitmap = captureViewBitmap(frameMain);

        // The Intent carries no extras, so the capture reaches the next screen only through
        // savedBitmap. Request code 111 tags the request, and finish() follows at once.
        startActivityForResult(new Intent(this,TiltShiftActivity.class), 111);
        finish();

        // Shows the interstitial only if one has finished loading and is still valid; otherwise
        // nothing appears.
        showInterstitialAd();
    }



    /**
     * Hides the font, colour and shader panels of the text dialog. These fields are assigned only
     * in showTextDialog, so calling this before the dialog has first opened throws
     * NullPointerException.
     */
    final void hideTextPanels() {
        this.fontPanel.setVisibility(View.GONE);
        this.colorPanel.setVisibility(View.GONE);
        this.shaderPanel.setVisibility(View.GONE);


    }

    /**
     * Removes the highlight from every effect frame. Each effect case in onClick calls it before
     * highlighting its own frame, so any frame added to the effect row must also be cleared here,
     * or two frames can stay highlighted.
     */
    private void clearEffectHighlights() {
        this.effectOriginalLayout.setBackgroundDrawable(null);

        this.effect1Layout.setBackgroundDrawable(null);
        this.effect2Layout.setBackgroundDrawable(null);
        this.effect4Layout.setBackgroundDrawable(null);
        this.effect5Layout.setBackgroundDrawable(null);

        this.effect6Layout.setBackgroundDrawable(null);

        this.effect7Layout.setBackgroundDrawable(null);
        this.effect9Layout.setBackgroundDrawable(null);
        this.effect12Layout.setBackgroundDrawable(null);
        this.effect14Layout.setBackgroundDrawable(null);
        this.effect15Layout.setBackgroundDrawable(null);
        this.effect16Layout.setBackgroundDrawable(null);
        this.effect17Layout.setBackgroundDrawable(null);

        this.effect18Layout.setBackgroundDrawable(null);

        this.effect19Layout.setBackgroundDrawable(null);

        this.effect20Layout.setBackgroundDrawable(null);

        this.effect21Layout.setBackgroundDrawable(null);
        this.effect22Layout.setBackgroundDrawable(null);
    }


    /**
     * Fills stickerIds with s1 to s26. This order sets each sticker's position in the grid of
     * showStickerDialog: position 0 is s1, and position 25 is s26.
     */
    private void prepareStickerList() {
        this.stickerIds.add(R.drawable.s1);
        this.stickerIds.add(R.drawable.s2);
        this.stickerIds.add(R.drawable.s3);
        this.stickerIds.add(R.drawable.s4);
        this.stickerIds.add(R.drawable.s5);
        this.stickerIds.add(R.drawable.s6);
        this.stickerIds.add(R.drawable.s7);
        this.stickerIds.add(R.drawable.s8);
        this.stickerIds.add(R.drawable.s9);
        this.stickerIds.add(R.drawable.s10);
        this.stickerIds.add(R.drawable.s11);
        this.stickerIds.add(R.drawable.s12);
        this.stickerIds.add(R.drawable.s13);
        this.stickerIds.add(R.drawable.s14);
        this.stickerIds.add(R.drawable.s15);
        this.stickerIds.add(R.drawable.s16);
        this.stickerIds.add(R.drawable.s17);
        this.stickerIds.add(R.drawable.s18);
        this.stickerIds.add(R.drawable.s19);
        this.stickerIds.add(R.drawable.s20);
        this.stickerIds.add(R.drawable.s21);
        this.stickerIds.add(R.drawable.s22);
        this.stickerIds.add(R.drawable.s23);
        this.stickerIds.add(R.drawable.s24);
        this.stickerIds.add(R.drawable.s25);
        this.stickerIds.add(R.drawable.s26);


    }

    /**
     * Creates a new list on each call, so every text dialog gets its own list. The order is
     * typefaces 8 to 11, then 1 to 7. Font row index therefore maps through that order: row 0 is
     * FontProvider.getTypeface8, and row 4 is FontProvider.getTypeface1.
     */
    private void loadFonts() {
        fonts = new ArrayList<>();
        fonts.add(FontProvider.getTypeface8(getApplicationContext()));
        fonts.add(FontProvider.getTypeface9(getApplicationContext()));
        fonts.add(FontProvider.getTypeface10(getApplicationContext()));
        fonts.add(FontProvider.getTypeface11(getApplicationContext()));
        fonts.add(FontProvider.getTypeface1(getApplicationContext()));
        fonts.add(FontProvider.getTypeface2(getApplicationContext()));
        fonts.add(FontProvider.getTypeface3(getApplicationContext()));
        fonts.add(FontProvider.getTypeface4(getApplicationContext()));
        fonts.add(FontProvider.getTypeface5(getApplicationContext()));
        fonts.add(FontProvider.getTypeface6(getApplicationContext()));
        fonts.add(FontProvider.getTypeface7(getApplicationContext()));
    }

    /**
     * Returns silently when no interstitial exists yet, when it has not finished loading, or when
     * it was invalidated. Only a loaded, valid ad is shown.
     */
    private void showInterstitialAd()
    {
        if (interstitialAd != null && interstitialAd.isAdLoaded())
        {
            if (interstitialAd.isAdInvalidated()) {
                return;
            }
            interstitialAd.show();
        }
    }


    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size, then crops the result with
     * cropToContent. The view must already be laid out, because Bitmap.createBitmap throws
     * IllegalArgumentException for a zero width or height. The 8888 format keeps per-pixel alpha,
     * which the crop needs to tell empty areas from content. The returned bitmap is null when no
     * drawn pixel has alpha above zero.
     */
    private Bitmap  captureViewBitmap(View view) {
        // Create bitmap
        Bitmap bitmap = Bitmap.createBitmap(
                view.getWidth(),
                view.getHeight(),
                Bitmap.Config.ARGB_8888);

        // Create canvas to draw bitmap
        Canvas canvas = new Canvas(bitmap);

        // Draw view to canvas
        view.draw(canvas);

        // Return the bitmap cropped to its non-transparent content
        return cropToContent(bitmap);
    }

    /**
     * Builds and shows a new full-screen text dialog on every call. Dialog views are found first.
     * The font, colour and background lists are refilled before the adapters that display them are
     * created. updateTextBackground runs only after every view it touches has been found, and the
     * switch listener is attached after that first sync, so the starting state is applied directly
     * rather than through the listener.
     */
    private void showTextDialog(Context activity) {
        // Theme_Translucent lets the activity stay visible behind the dialog.
        textDialog = new Dialog(activity, android.R.style.Theme_Translucent);



        textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


        textDialog.setContentView(R.layout.dialog);


        textDialog.setCancelable(true);

        keyboardLayout = (LinearLayout) textDialog.findViewById(R.id.txkeybord);

        // Copies the window's current attributes and widens them to MATCH_PARENT in both
        // directions, so the dialog covers the whole screen.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = textDialog.getWindow();
        lp.copyFrom(window.getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        textInput = (EditText) textDialog.findViewById(R.id.etmain);
        // Removes whatever background the layout gave the text field; updateTextBackground
        // supplies one later only when the switch is on.
        textInput.setBackgroundResource(0);
        textInput.setBackgroundColor(Color.TRANSPARENT);
        // Every opening starts in colour mode, whatever the previous dialog had chosen.
        textBgMode = 0;
        fontList = (ListView) textDialog.findViewById(R.id.rvfontlist);
        fontPanel = (LinearLayout) textDialog.findViewById(R.id.llfont);
        colorPanel = (LinearLayout) textDialog.findViewById(R.id.llcolor);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        shaderPanel = (LinearLayout) textDialog.findViewById(R.id.llshader);
        this.textFontLayout = (LinearLayout) textDialog.findViewById(R.id.txfont);
        this.saveLayout = (LinearLayout) textDialog.findViewById(R.id.llsave);
        this.textButton = (ImageView) textDialog.findViewById(R.id.ivtext);
        keyboardButton = (ImageView) textDialog.findViewById(R.id.iv_keyboard);
        colorButton = (ImageView) textDialog.findViewById(R.id.iv_color);

        keyboardButton.setOnClickListener(new KeyboardToggleListener(this));
        textButton.setOnClickListener(new TextToolClickListener(this));
        // fonts must be filled before FontAdapter is constructed on it a line later.
        loadFonts();

        FontAdapter fontAdapter = new FontAdapter(this,fonts,"Font");
        fontList.setAdapter(fontAdapter);

        fontList.setOnItemClickListener(new FontItemClickListener(this));

        // Both lists are refilled here, before the four gallery adapters further down are
        // constructed on them.
        prepareColorList();
        prepareBackgroundList();

        shaderSeekBar = (SeekBar) textDialog.findViewById(R.id.seek_textshader);
        // Shader range 0 to 20, starting midway at 10.
        shaderSeekBar.setMax(20);
        shaderSeekBar.setProgress(10);
        shaderSeekBar.setOnSeekBarChangeListener(new ShaderSeekListener(this));
        opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seek_textopacity);
        // Opacity range 0 to 100, starting at full value 100.
        opacitySeekBar.setMax(100);
        opacitySeekBar.setProgress(100);
        opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
        downArrow = (ImageView) textDialog.findViewById(R.id.down_arrow);
        textColorGallery = (Gallery) textDialog.findViewById(R.id.hlv_text_color);
        this.colorIcon1 = (ImageView) textDialog.findViewById(R.id.iv1);
        this.colorIcon2 = (ImageView) textDialog.findViewById(R.id.iv2);
        shadowGallery = (Gallery) textDialog.findViewById(R.id.hlv_text_shadow);
        textColor1Gallery = (Gallery) textDialog.findViewById(R.id.hlv_text_color1);
        textColor2Gallery = (Gallery) textDialog.findViewById(R.id.hlv_text_color2);
        bgSwitch = (Switch) textDialog.findViewById(R.id.switch_text_bg);


        this.textBgImage = (ImageView) textDialog.findViewById(R.id.text_bg);
        textFrame = (FrameLayout) textDialog.findViewById(R.id.text_frm);


        textInput.setBackgroundResource(0);
        textInput.setBackgroundColor(Color.TRANSPARENT);

        // Brings the background views into line with the switch's starting checked state from the
        // layout. bgSwitch, textBgImage, both icons and both colour galleries must already be
        // found here, or this throws NullPointerException.
        updateTextBackground();



        bgSwitch.setOnCheckedChangeListener(new BgSwitchListener(this));
        // Three adapters are built on the same colorValues list; colorResourceAdapter shows the
        // drawable ids in bgIds instead.
        swatchAdapter = new ColorSwatchAdapter(this, colorValues);
        paletteAdapter = new ColorPaletteAdapter(this, colorValues);
        colorAdapter = new ColorAdapter(this, colorValues);
        colorResourceAdapter = new ColorResourceAdapter(this, bgIds);
        textColorGallery.setAdapter(swatchAdapter);
        textColor1Gallery.setAdapter(colorAdapter);
        textColor2Gallery .setAdapter(colorResourceAdapter);
        shadowGallery.setAdapter(paletteAdapter);
        // Each gallery gets both an item-click and an item-selection listener, so an entry can be
        // chosen by tapping it or by scrolling it into the selected position.
        shadowGallery.setOnItemClickListener(new ShadowItemClickListener(this));
        shadowGallery.setOnItemSelectedListener(new ShadowItemSelectListener(this));
        textColor2Gallery.setOnItemClickListener(new ColorItemClickListener(this));
        textColor2Gallery.setOnItemSelectedListener(new ColorItemSelectListener(this));

        textColor1Gallery.setOnItemClickListener(new Color1ItemClickListener(this));
        textColor1Gallery.setOnItemSelectedListener(new Color1ItemSelectListener(this));

        textColorGallery.setOnItemClickListener(new TextColorItemClickListener(this));
        textColorGallery.setOnItemSelectedListener(new TextColorItemSelectListener(this));


        this.textShaderLayout = (LinearLayout) textDialog.findViewById(R.id.txshader);
        this.shaderIcon = (ImageView) textDialog.findViewById(R.id.iv_shader);
        this.shaderIcon.setOnClickListener(new ShaderButtonListener(this));
        textColorLayout = (LinearLayout) textDialog.findViewById(R.id.txcolor);

        colorButton.setOnClickListener(new ColorButtonListener(this));
        this.closeButton = (ImageView) textDialog.findViewById(R.id.close);
        pickerLabel = (TextView) textDialog.findViewById(R.id.tvpicker);


        // Shown before the close and save listeners are attached. Both steps run on the UI thread,
        // so no click is delivered in between.
        textDialog.show();
        this.closeButton.setOnClickListener(new CloseDialogListener(this));

        this.saveLayout.setOnClickListener(new SaveTextListener(this));
    }

    /**
     * Brings the text field, the background rows and their icons into line with the background
     * switch, and shows the chosen background when it is on.
     */
    void updateTextBackground() {
        if (bgSwitch.isChecked()) {
            textBgImage.setVisibility(View.VISIBLE);
            // In resource mode only the field's background changes; the visibility of the
            // galleries and icons is left as it was.
            if (textBgMode == 1) {
                textInput.setBackgroundResource(textBgResource);
            } else {
                textInput.setBackgroundColor(textBgColor);
                // In colour mode the two background galleries and both icons are made visible.
                textColor2Gallery.setVisibility(View.VISIBLE);
                textColor1Gallery.setVisibility(View.VISIBLE);
                this.colorIcon1.setVisibility(View.VISIBLE);
                this.colorIcon2.setVisibility(View.VISIBLE);
            }

        } else {
            this.colorIcon1.setVisibility(View.GONE);
            this.colorIcon2.setVisibility(View.GONE);
            textBgImage.setVisibility(View.GONE);
            textColor1Gallery.setVisibility(View.GONE);
            textColor2Gallery.setVisibility(View.GONE);
            // With the switch off, the drawable is cleared and the colour set to transparent, so
            // no background of either kind remains.
            textInput.setBackgroundResource(0);
            textInput.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Takes the previous sticker out of edit mode before putting the new one in. The argument must
     * not be null, since setInEdit is called on it. Passing the sticker that is already active
     * leaves it in edit mode.
     */
    private void setActiveSticker(StickerView sticker) {

        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }

        activeSticker = sticker;
        activeSticker.setInEdit(true);

    }

    /**
     * Adds a sticker built from a drawable id, such as an entry of stickerIds. The sticker fills
     * frameMain, is appended to stickerViews and becomes the active sticker. Its operation
     * listener receives both the activity and this particular view.
     */
    final void addSticker(int resId) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageResource(resId);

        stickerView.setOperationListener(new StickerOperationListener(this, stickerView));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameMain.addView(stickerView, params);

        stickerViews.add(stickerView);

        setActiveSticker(stickerView);


    }


    /**
     * Eleven entries, bg1 to bg11, so position n in textColor2Gallery is bg(n+1).
     */
    private void prepareBackgroundList() {
        // The list is cleared for the same reason as the colour list: it is refilled on every
        // opening of the text dialog. It backs ColorResourceAdapter.
        this.bgIds.clear();
        this.bgIds.add(R.drawable.bg1);
        this.bgIds.add(R.drawable.bg2);
        this.bgIds.add(R.drawable.bg3);
        this.bgIds.add(R.drawable.bg4);
        this.bgIds.add(R.drawable.bg5);
        this.bgIds.add(R.drawable.bg6);
        this.bgIds.add(R.drawable.bg7);
        this.bgIds.add(R.drawable.bg8);
        this.bgIds.add(R.drawable.bg9);
        this.bgIds.add(R.drawable.bg10);
        this.bgIds.add(R.drawable.bg11);
    }

    /**
     * Refills colorValues from integer resources each time the text dialog opens; clear() first
     * keeps one copy per opening. The entries are c1 to c50, c61 to c150 and c161 to c200 in that
     * order, 180 values in all. Gallery position 49 therefore holds c50 and position 50 holds c61.
     */
    private void prepareColorList() {
        this.colorValues.clear();
        this.colorValues.add(getResources().getInteger(R.integer.c1));
        this.colorValues.add(getResources().getInteger(R.integer.c2));
        this.colorValues.add(getResources().getInteger(R.integer.c3));
        this.colorValues.add(getResources().getInteger(R.integer.c4));
        this.colorValues.add(getResources().getInteger(R.integer.c5));
        this.colorValues.add(getResources().getInteger(R.integer.c6));
        this.colorValues.add(getResources().getInteger(R.integer.c7));
        this.colorValues.add(getResources().getInteger(R.integer.c8));
        this.colorValues.add(getResources().getInteger(R.integer.c9));
        this.colorValues.add(getResources().getInteger(R.integer.c10));
        this.colorValues.add(getResources().getInteger(R.integer.c11));
        this.colorValues.add(getResources().getInteger(R.integer.c12));
        this.colorValues.add(getResources().getInteger(R.integer.c13));
        this.colorValues.add(getResources().getInteger(R.integer.c14));
        this.colorValues.add(getResources().getInteger(R.integer.c15));
        this.colorValues.add(getResources().getInteger(R.integer.c16));
        this.colorValues.add(getResources().getInteger(R.integer.c17));
        this.colorValues.add(getResources().getInteger(R.integer.c18));
        this.colorValues.add(getResources().getInteger(R.integer.c19));
        this.colorValues.add(getResources().getInteger(R.integer.c20));
        this.colorValues.add(getResources().getInteger(R.integer.c21));
        this.colorValues.add(getResources().getInteger(R.integer.c22));
        this.colorValues.add(getResources().getInteger(R.integer.c23));
        this.colorValues.add(getResources().getInteger(R.integer.c24));
        this.colorValues.add(getResources().getInteger(R.integer.c25));
        this.colorValues.add(getResources().getInteger(R.integer.c26));
        this.colorValues.add(getResources().getInteger(R.integer.c27));
        this.colorValues.add(getResources().getInteger(R.integer.c28));
        this.colorValues.add(getResources().getInteger(R.integer.c29));
        this.colorValues.add(getResources().getInteger(R.integer.c30));
        this.colorValues.add(getResources().getInteger(R.integer.c31));
        this.colorValues.add(getResources().getInteger(R.integer.c32));
        this.colorValues.add(getResources().getInteger(R.integer.c33));
        this.colorValues.add(getResources().getInteger(R.integer.c34));
        this.colorValues.add(getResources().getInteger(R.integer.c35));
        this.colorValues.add(getResources().getInteger(R.integer.c36));
        this.colorValues.add(getResources().getInteger(R.integer.c37));
        this.colorValues.add(getResources().getInteger(R.integer.c38));
        this.colorValues.add(getResources().getInteger(R.integer.c39));
        this.colorValues.add(getResources().getInteger(R.integer.c40));
        this.colorValues.add(getResources().getInteger(R.integer.c41));
        this.colorValues.add(getResources().getInteger(R.integer.c42));
        this.colorValues.add(getResources().getInteger(R.integer.c43));
        this.colorValues.add(getResources().getInteger(R.integer.c44));
        this.colorValues.add(getResources().getInteger(R.integer.c45));
        this.colorValues.add(getResources().getInteger(R.integer.c46));
        this.colorValues.add(getResources().getInteger(R.integer.c47));
        this.colorValues.add(getResources().getInteger(R.integer.c48));
        this.colorValues.add(getResources().getInteger(R.integer.c49));
        this.colorValues.add(getResources().getInteger(R.integer.c50));





        this.colorValues.add(getResources().getInteger(R.integer.c61));
        this.colorValues.add(getResources().getInteger(R.integer.c62));
        this.colorValues.add(getResources().getInteger(R.integer.c63));
        this.colorValues.add(getResources().getInteger(R.integer.c64));
        this.colorValues.add(getResources().getInteger(R.integer.c65));
        this.colorValues.add(getResources().getInteger(R.integer.c66));
        this.colorValues.add(getResources().getInteger(R.integer.c67));
        this.colorValues.add(getResources().getInteger(R.integer.c68));
        this.colorValues.add(getResources().getInteger(R.integer.c69));
        this.colorValues.add(getResources().getInteger(R.integer.c70));
        this.colorValues.add(getResources().getInteger(R.integer.c71));
        this.colorValues.add(getResources().getInteger(R.integer.c72));
        this.colorValues.add(getResources().getInteger(R.integer.c73));
        this.colorValues.add(getResources().getInteger(R.integer.c74));
        this.colorValues.add(getResources().getInteger(R.integer.c75));
        this.colorValues.add(getResources().getInteger(R.integer.c76));
        this.colorValues.add(getResources().getInteger(R.integer.c77));
        this.colorValues.add(getResources().getInteger(R.integer.c78));
        this.colorValues.add(getResources().getInteger(R.integer.c79));
        this.colorValues.add(getResources().getInteger(R.integer.c80));
        this.colorValues.add(getResources().getInteger(R.integer.c81));
        this.colorValues.add(getResources().getInteger(R.integer.c82));
        this.colorValues.add(getResources().getInteger(R.integer.c83));
        this.colorValues.add(getResources().getInteger(R.integer.c84));
        this.colorValues.add(getResources().getInteger(R.integer.c85));
        this.colorValues.add(getResources().getInteger(R.integer.c86));
        this.colorValues.add(getResources().getInteger(R.integer.c87));
        this.colorValues.add(getResources().getInteger(R.integer.c88));
        this.colorValues.add(getResources().getInteger(R.integer.c89));
        this.colorValues.add(getResources().getInteger(R.integer.c90));
        this.colorValues.add(getResources().getInteger(R.integer.c91));
        this.colorValues.add(getResources().getInteger(R.integer.c92));
        this.colorValues.add(getResources().getInteger(R.integer.c93));
        this.colorValues.add(getResources().getInteger(R.integer.c94));
        this.colorValues.add(getResources().getInteger(R.integer.c95));
        this.colorValues.add(getResources().getInteger(R.integer.c96));
        this.colorValues.add(getResources().getInteger(R.integer.c97));
        this.colorValues.add(getResources().getInteger(R.integer.c98));
        this.colorValues.add(getResources().getInteger(R.integer.c99));
        this.colorValues.add(getResources().getInteger(R.integer.c100));
        this.colorValues.add(getResources().getInteger(R.integer.c101));
        this.colorValues.add(getResources().getInteger(R.integer.c102));
        this.colorValues.add(getResources().getInteger(R.integer.c103));
        this.colorValues.add(getResources().getInteger(R.integer.c104));
        this.colorValues.add(getResources().getInteger(R.integer.c105));
        this.colorValues.add(getResources().getInteger(R.integer.c106));
        this.colorValues.add(getResources().getInteger(R.integer.c107));
        this.colorValues.add(getResources().getInteger(R.integer.c108));
        this.colorValues.add(getResources().getInteger(R.integer.c109));
        this.colorValues.add(getResources().getInteger(R.integer.c110));
        this.colorValues.add(getResources().getInteger(R.integer.c111));
        this.colorValues.add(getResources().getInteger(R.integer.c112));
        this.colorValues.add(getResources().getInteger(R.integer.c113));
        this.colorValues.add(getResources().getInteger(R.integer.c114));
        this.colorValues.add(getResources().getInteger(R.integer.c115));
        this.colorValues.add(getResources().getInteger(R.integer.c116));
        this.colorValues.add(getResources().getInteger(R.integer.c117));
        this.colorValues.add(getResources().getInteger(R.integer.c118));
        this.colorValues.add(getResources().getInteger(R.integer.c119));
        this.colorValues.add(getResources().getInteger(R.integer.c120));
        this.colorValues.add(getResources().getInteger(R.integer.c121));
        this.colorValues.add(getResources().getInteger(R.integer.c122));
        this.colorValues.add(getResources().getInteger(R.integer.c123));
        this.colorValues.add(getResources().getInteger(R.integer.c124));
        this.colorValues.add(getResources().getInteger(R.integer.c125));
        this.colorValues.add(getResources().getInteger(R.integer.c126));
        this.colorValues.add(getResources().getInteger(R.integer.c127));
        this.colorValues.add(getResources().getInteger(R.integer.c128));
        this.colorValues.add(getResources().getInteger(R.integer.c129));
        this.colorValues.add(getResources().getInteger(R.integer.c130));
        this.colorValues.add(getResources().getInteger(R.integer.c131));
        this.colorValues.add(getResources().getInteger(R.integer.c132));
        this.colorValues.add(getResources().getInteger(R.integer.c133));
        this.colorValues.add(getResources().getInteger(R.integer.c134));
        this.colorValues.add(getResources().getInteger(R.integer.c135));
        this.colorValues.add(getResources().getInteger(R.integer.c136));
        this.colorValues.add(getResources().getInteger(R.integer.c137));
        this.colorValues.add(getResources().getInteger(R.integer.c138));
        this.colorValues.add(getResources().getInteger(R.integer.c139));
        this.colorValues.add(getResources().getInteger(R.integer.c140));
        this.colorValues.add(getResources().getInteger(R.integer.c141));
        this.colorValues.add(getResources().getInteger(R.integer.c142));
        this.colorValues.add(getResources().getInteger(R.integer.c143));
        this.colorValues.add(getResources().getInteger(R.integer.c144));
        this.colorValues.add(getResources().getInteger(R.integer.c145));
        this.colorValues.add(getResources().getInteger(R.integer.c146));
        this.colorValues.add(getResources().getInteger(R.integer.c147));
        this.colorValues.add(getResources().getInteger(R.integer.c148));
        this.colorValues.add(getResources().getInteger(R.integer.c149));
        this.colorValues.add(getResources().getInteger(R.integer.c150));


        this.colorValues.add(getResources().getInteger(R.integer.c161));
        this.colorValues.add(getResources().getInteger(R.integer.c162));
        this.colorValues.add(getResources().getInteger(R.integer.c163));
        this.colorValues.add(getResources().getInteger(R.integer.c164));
        this.colorValues.add(getResources().getInteger(R.integer.c165));
        this.colorValues.add(getResources().getInteger(R.integer.c166));
        this.colorValues.add(getResources().getInteger(R.integer.c167));
        this.colorValues.add(getResources().getInteger(R.integer.c168));
        this.colorValues.add(getResources().getInteger(R.integer.c169));
        this.colorValues.add(getResources().getInteger(R.integer.c170));
        this.colorValues.add(getResources().getInteger(R.integer.c171));
        this.colorValues.add(getResources().getInteger(R.integer.c172));
        this.colorValues.add(getResources().getInteger(R.integer.c173));
        this.colorValues.add(getResources().getInteger(R.integer.c174));
        this.colorValues.add(getResources().getInteger(R.integer.c175));
        this.colorValues.add(getResources().getInteger(R.integer.c176));
        this.colorValues.add(getResources().getInteger(R.integer.c177));
        this.colorValues.add(getResources().getInteger(R.integer.c178));
        this.colorValues.add(getResources().getInteger(R.integer.c179));
        this.colorValues.add(getResources().getInteger(R.integer.c180));
        this.colorValues.add(getResources().getInteger(R.integer.c181));
        this.colorValues.add(getResources().getInteger(R.integer.c182));
        this.colorValues.add(getResources().getInteger(R.integer.c183));
        this.colorValues.add(getResources().getInteger(R.integer.c184));
        this.colorValues.add(getResources().getInteger(R.integer.c185));
        this.colorValues.add(getResources().getInteger(R.integer.c186));
        this.colorValues.add(getResources().getInteger(R.integer.c187));
        this.colorValues.add(getResources().getInteger(R.integer.c188));
        this.colorValues.add(getResources().getInteger(R.integer.c189));
        this.colorValues.add(getResources().getInteger(R.integer.c190));
        this.colorValues.add(getResources().getInteger(R.integer.c191));
        this.colorValues.add(getResources().getInteger(R.integer.c192));
        this.colorValues.add(getResources().getInteger(R.integer.c193));
        this.colorValues.add(getResources().getInteger(R.integer.c194));
        this.colorValues.add(getResources().getInteger(R.integer.c195));
        this.colorValues.add(getResources().getInteger(R.integer.c196));
        this.colorValues.add(getResources().getInteger(R.integer.c197));
        this.colorValues.add(getResources().getInteger(R.integer.c198));
        this.colorValues.add(getResources().getInteger(R.integer.c199));
        this.colorValues.add(getResources().getInteger(R.integer.c200));

    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if there are none
    Bitmap cropToContentBranching(Bitmap bitmap) {
        int alpha;
        // left and top start one past the last column and row, and right and bottom start at -1,
        // so the first pixel with alpha above zero sets all four bounds.
        int left = bitmap.getWidth();
        int top = bitmap.getHeight();
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < bitmap.getHeight(); ++y) {
            for (int x = 0; x < bitmap.getWidth(); ++x) {

                // Shifts the ARGB int right by 24 and masks with 0xFF to get the alpha byte. The
                // mask strips the sign bits the arithmetic shift copies in: 0x80FF0000 shifts to
                // 0xFFFFFF80, and & 0xFF leaves 128.
                alpha = bitmap.getPixel(x,y)>>24 & 0xFF;
                if (alpha > 0) {
                    if (x < left)
                        left = x;
                    if (x > right)
                        right = x;
                    if (y < top)
                        top = y;
                    if (y > bottom)
                        bottom = y;
                }
            }
        }

        // If no pixel had alpha above zero, right is still -1 and below left, so null is returned.
        // A zero-sized bitmap ends here too, since its loops never run.
        if (right < left || bottom < top)
            return null;

        return Bitmap.createBitmap(bitmap,
                left,
                top,
                right - left + 1,
                bottom - top + 1);
    }

    /**
     * Hides the soft keyboard of the window holding textInput. It needs textInput and
     * inputMethodManager, which showTextDialog assigns, so it can only be called once the text
     * dialog has been built.
     */
    public void hideKeyboard(Activity activity) {
        inputMethodManager.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if there are none
    Bitmap cropToContent(Bitmap bitmap) {
        int alpha;
        // Sentinels: width and height are past any real pixel index, and -1 is below any, so the
        // first pixel with alpha above zero sets every bound at once.
        int left = bitmap.getWidth();
        int top = bitmap.getHeight();
        int right = -1;
        int bottom = -1;
        // Makes one getPixel call per pixel, so the cost grows with the full area of the captured
        // frame.
        for (int y = 0; y < bitmap.getHeight(); ++y) {
            for (int x = 0; x < bitmap.getWidth(); ++x) {
                // Takes the top byte of the ARGB int. Any alpha above zero, even 1, counts as
                // content and widens the box.
                alpha = bitmap.getPixel(x, y) >> 24 & 255;
                if (alpha > 0) {
                    if (x < left) {
                        left = x;
                    }
                    if (x > right) {
                        right = x;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                }
            }
        }
        // Example: in a 4×3 bitmap whose only visible pixels are at (1,0) and (2,2), left is 1,
        // right is 2, top is 0 and bottom is 2. With no visible pixel, right stays -1, below left,
        // and the method returns null.
        if (right < left || bottom < top) {
            return null;
        }
        // The bounds are inclusive, hence the +1. In the example the crop starts at (1,0) and is 2
        // wide and 3 tall.
        return Bitmap.createBitmap(bitmap, left, top, (right - left) + 1, (bottom - top) + 1);
    }

    /**
     * Adds a StickerView made from a bitmap to frameMain, appends it to stickerViews and makes it
     * active. It differs from addSticker in using StickerAddListener and FrameLayout parameters
     * with centre gravity.
     */
    public void addBitmapSticker(final Bitmap bitmap) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(bitmap);

        stickerView.setOperationListener(new StickerAddListener(this, stickerView));
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);

        stickerView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));

        frameMain.addView(stickerView, params);

        stickerViews.add(stickerView);

        setActiveSticker(stickerView);


    }

    @Override
    public void onClick(View view) {
        // Dispatches clicks for the effect thumbnails, the filter, sticker and text buttons, and
        // save. Every effect case follows one order: apply its filter to backgroundImage, clear
        // all highlights, then highlight its own frame. Clearing must come first, or the new
        // highlight would be wiped.
        switch (view.getId()) {
            case R.id.ef_original:
                EffectFilters.applyOriginal(this.backgroundImage);
                clearEffectHighlights();
                this.effectOriginalLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.aaa));


                break;
            case R.id.ef1:
                EffectFilters.applyEffect1(this.backgroundImage);
                clearEffectHighlights();
                this.effect1Layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.aaa));

                break;
            case R.id.ef12:
                EffectFilters.applyEffect12(this.backgroundImage);
                clearEffectHighlights();
                this.effect12Layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.aaa));

                break;
            case R.id.ef14:
                EffectFilters.applyEffect14(this.backgroundImage);
                clearEffectHighlights();
                this.effect14Layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.aaa));

                break;
            case R.id.ef15:
                EffectFilters.applyEffect15(this.backgroundImage);
                clearEffectHighlights();
                this.effect15Layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.aaa));

                break;
            case R.id.ef16:
                EffectFilters.applyEffect16(this.backgroundImage);
                clearEffectHighlights();
                this.effect16Layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.aaa));

                break;
            case R.id.ef17:
                EffectFilters.applyEffect17(this.backgroundImage);
                clearEffectHighlights();
                this.effect17Layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.aaa));

                break;
            case R.id.ef18:
                EffectFilters.applyEffect18(this.backgroundImage);
                clearEffectHighlights();
                this.effect18Layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.aaa));

                break;
            case R.id.ef19:
                EffectFilters.applyEffect19(this.backgroundImage);
                clearEffectHighlights();
                this.effect19Layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.aaa));

                break;
            case R.id.ef2:
                EffectFilters.applyEffect2(this.backgroundImage);
                clearEffectHighlights();
                this.effect2Layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.aaa));

                break;
            case R.id.ef20:
                EffectFilters.applyEffect20(this.backgroundImage);
                clearEffectHighlights();
                this.effect20Layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.aaa));

                break;
            case R.id.ef21:
                EffectFilters.applyEffect21(this.backgroundImage);
                clearEffectHighlights();
                this.effect21Layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.aaa));

                break;
            case R.id.ef22:
                EffectFilters.applyEffect22(this.backgroundImage);
                clearEffectHighlights();
                this.effect22Layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.aaa));

                break;
            case R.id.ef4:
                EffectFilters.applyEffect4(this.backgroundImage);
                clearEffectHighlights();
                this.effect4Layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.aaa));

                break;
            case R.id.ef5:
                EffectFilters.applyEffect5(this.backgroundImage);
                clearEffectHighlights();
                this.effect5Layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.aaa));

                break;
            case R.id.ef6:
                EffectFilters.applyEffect6(this.backgroundImage);
                clearEffectHighlights();
                this.effect6Layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.aaa));

                break;
            case R.id.ef7:
                EffectFilters.applyEffect7(this.backgroundImage);
                clearEffectHighlights();
                this.effect7Layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.aaa));

                break;
            case R.id.ef9:
                EffectFilters.applyEffect9(this.backgroundImage);
                clearEffectHighlights();
                this.effect9Layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.aaa));

                break;

            case R.id.llfilter:
                // The filter button shows the effect row. The sticker and text buttons hide it
                // before opening their dialogs.
                effectScroll.setVisibility(View.VISIBLE);
                break;

            case R.id.llsticker:

                effectScroll.setVisibility(View.GONE);
                showStickerDialog();

                break;


            case R.id.lltext:

                effectScroll.setVisibility(View.GONE);

                showTextDialog(this);

                break;


            case R.id.save:
                // Takes the active sticker out of edit mode before frameMain is drawn, so the
                // capture shows it in its non-edit state. activeSticker is null until a sticker
                // has been added, hence the check.
                if(activeSticker!=null) {
                    activeSticker.setInEdit(false);
                }
                this.saveImageInCache();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the layout first, because every findViewById below depends on it. The banner is
        // added to banner_container and starts loading immediately.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker__text_);


        bannerAd = new com.facebook.ads.AdView(this, AdUnitIds.facebookBannerAdId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();


        // Runs before backgroundImage is found; it only uses the effect-row views.
        this.initEffectViews();
        // Read from the static ImageEdit.editedBitmap once, here. If that is null, backgroundImage
        // shows no image.
        this.sourceBitmap = ImageEdit.editedBitmap;
        this.backgroundImage = (ImageView) findViewById(R.id.imgbg);
        this.effectScroll = (HorizontalScrollView) findViewById(R.id.HL_Effact);
        this.stickerButton = (LinearLayout) findViewById(R.id.llsticker);
        this.stickerButton.setOnClickListener(this);
        this.textButtonLayout =(LinearLayout) findViewById(R.id.lltext);
        this.textButtonLayout.setOnClickListener(this);
        this.filterButton = (LinearLayout) findViewById(R.id.llfilter);
        this.filterButton.setOnClickListener(this);
        this.saveButton = (ImageView) findViewById(R.id.save);
        this.saveButton.setOnClickListener(this);
        frameMain = (FrameLayout) findViewById(R.id.frame_main);
        // Replaces the list made at field initialisation with a new empty one before any sticker
        // can be added.
        stickerViews = new ArrayList<>();


        prepareStickerList();

        this.stickerImage =(ImageView) findViewById(R.id.imagestic);
        this.backgroundImage.setImageBitmap(this.sourceBitmap);
        this.stickerImage.setOnTouchListener(new ImageTouchListener());

        // A tap on frameMain itself, rather than on a child that handles the touch, deselects the
        // active sticker.
        frameMain.setOnClickListener(new DeselectOnClickListener(this));


    }


    /**
     * Takes the active sticker out of edit mode without clearing activeSticker, so the next
     * setActiveSticker call still calls setInEdit(false) on it before switching.
     */
    class DeselectOnClickListener implements View.OnClickListener {
        final Sticker_Text_Activity activity;

        DeselectOnClickListener(Sticker_Text_Activity activity) {
            this.activity = activity;

        }

        @Override
        public void onClick(View view) {
            if (activity.activeSticker != null) {
                activity.activeSticker.setInEdit(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new interstitial is created and loaded on every resume, replacing the previous one,
        // which is destroyed.
        loadInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        // The interstitial is null if onResume never ran, so it is checked; the banner is not.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // bannerAd is assigned unconditionally in onCreate, before any path that could fail in
        // this class.
        bannerAd.destroy();
        super.onDestroy();
    }

    /**
     * Destroys any previous interstitial before creating a new one with AdUnitIds.facebookAdIdOne,
     * then starts loading it with FacebookInterstitialListener attached. Loading runs in the
     * background, and showInterstitialAd checks isAdLoaded, so a show request made before loading
     * finishes does nothing.
     */
    public void loadInterstitialAd(){
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, AdUnitIds.facebookAdIdOne);

        InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfigBuilder = interstitialAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(this));
        interstitialAd.loadAd(interstitialAdLoadConfigBuilder.build());
    }

    /**
     * Builds a new sticker picker on each call. It is a grid over stickerIds in a dialog with a
     * transparent window background, and a tap outside the dialog cancels it. Taps on the back
     * button and on grid cells go to listeners that receive both this activity and the dialog.
     */
    public void showStickerDialog()
    {
        Dialog dialog = new Dialog(this, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sticker_dialog);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(true);
        ImageView backBtn = (ImageView)dialog.findViewById(R.id.back_dialog);

        backBtn.setOnClickListener(new DialogBackListener(this,dialog));
        // The adapter is given the application context and the same stickerIds list that
        // prepareStickerList filled in onCreate.
        stickerAdapter = new EditingStickerAdapter(getApplicationContext(),stickerIds);


        GridView stickerList = (GridView) dialog.findViewById(R.id.gridStickerList);
        stickerList.setAdapter(stickerAdapter);
        stickerList.setOnItemClickListener( new StickerGridClickListener(this,dialog));
        dialog.show();
    }
}
