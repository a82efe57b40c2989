/*
 * Binds a large screen layout to typed fields in one pass. inflate turns R.layout.fragment_screen
 * into a view tree, optionally adds it to a parent, and passes the root to bind. bind looks up
 * each required child, in a fixed order, through ViewFinder.findChildViewById and casts each one
 * to its expected widget type. It builds the binding only when every lookup has returned a view;
 * otherwise the first absent id becomes a NullPointerException message. The root view fills two
 * fields, root and bottomLayout, so both always refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dg.pakistani.flag.livewallpaper.freetheme.Models.WP_Screen;
import com.dg.pakistani.flag.livewallpaper.freetheme.R;
import com.google.android.material.tabs.TabLayout;

import views.ViewFinder;

/**
 * Instances come only from bind, so a caller holding one can rely on every public field being
 * non-null and of the declared type. The fields are final and set once, so a binding cannot be
 * re-pointed at another view tree.
 */
public final class ScreenBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout and returned by getRoot; bottomLayout
     * holds this same object.
     */
    private final ConstraintLayout root;

    /**
     * Found under R.id.btn_school_wp, the first lookup in bind, so a layout without it is reported
     * before any other gap.
     */
    public final RadioButton firstRadio;

    /**
     * Found under R.id.btn_screen, the second lookup; cast to RadioGroup, so a view of another
     * type there throws ClassCastException.
     */
    public final RadioGroup radioGroup;

    /**
     * Found under R.id.fl_bottom_layout, the third lookup in bind.
     */
    public final FrameLayout frameLayout;

    /**
     * Found under R.id.btn_one; the first of twelve image buttons, which bind looks up in order
     * btn_one through btn_twelve as lookups four to fifteen.
     */
    public final ImageButton firstButton;

    /**
     * Found under R.id.btn_two, the fifth lookup in bind.
     */
    public final ImageButton secondButton;

    /**
     * Found under R.id.btn_three, the sixth lookup in bind.
     */
    public final ImageButton thirdButton;

    /**
     * Found under R.id.btn_four, the seventh lookup in bind.
     */
    public final ImageButton fourthButton;

    /**
     * Found under R.id.btn_five, the eighth lookup in bind.
     */
    public final ImageButton fifthButton;

    /**
     * Found under R.id.btn_six, the ninth lookup in bind.
     */
    public final ImageButton sixthButton;

    /**
     * Found under R.id.btn_seven, the tenth lookup in bind.
     */
    public final ImageButton seventhButton;

    /**
     * Found under R.id.btn_eight, the eleventh lookup in bind.
     */
    public final ImageButton eighthButton;

    /**
     * Found under R.id.btn_nine, the twelfth lookup in bind.
     */
    public final ImageButton ninthButton;

    /**
     * Found under R.id.btn_ten, the thirteenth lookup in bind.
     */
    public final ImageButton tenthButton;

    /**
     * Found under R.id.btn_eleven, the fourteenth lookup in bind.
     */
    public final ImageButton eleventhButton;

    /**
     * Found under R.id.btn_twelve, the fifteenth lookup and last of the image buttons.
     */
    public final ImageButton twelfthButton;

    /**
     * Found under R.id.btn_school_profile, the sixteenth lookup; bind fetches it only after all
     * twelve image buttons, not beside firstRadio.
     */
    public final RadioButton secondRadio;

    /**
     * Found under R.id.relLay_loop_screen, cast to LinearLayout; the seventeenth lookup in bind.
     */
    public final LinearLayout settingsRow;

    /**
     * Found under R.id.switch_loop_screen, cast to the AppCompat SwitchCompat rather than the
     * platform Switch.
     */
    public final SwitchCompat firstSwitch;

    /**
     * Found under R.id.iconLoopScreen, the nineteenth lookup in bind.
     */
    public final ImageView firstIcon;

    /**
     * Found under R.id.relLay_wp, cast to LinearLayout.
     */
    public final LinearLayout rowTwo;

    /**
     * Found under R.id.txt_save_wp, the only TextView looked up before the eight text fields near
     * the end of bind.
     */
    public final TextView titleText;

    /**
     * Found under R.id.image_one_a; bind looks it up before contentLayout and thirdIcon.
     */
    public final ImageView secondIcon;

    /**
     * Found under R.id.const_wp_screen, a ConstraintLayout distinct from both root and
     * footerLayout.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Found under R.id.image_one_b, looked up right after contentLayout.
     */
    public final ImageView thirdIcon;

    /**
     * Found under R.id.switch_wp, the twenty-fifth lookup in bind.
     */
    public final SwitchCompat secondSwitch;

    /**
     * Found under R.id.recycler_effects; the binding only holds the reference, so adapter and
     * layout manager must be set by the caller.
     */
    public final RecyclerView recyclerView;

    /**
     * Found under R.id.switch_wp_effect, looked up right after recyclerView.
     */
    public final SwitchCompat thirdSwitch;

    /**
     * Found under R.id.relLay_effects, cast to LinearLayout.
     */
    public final LinearLayout rowFour;

    /**
     * Found under R.id.switch_top_time, the twenty-ninth lookup in bind.
     */
    public final SwitchCompat fourthSwitch;

    /**
     * Found under R.id.relLay_doublers, cast to LinearLayout.
     */
    public final LinearLayout rowFive;

    /**
     * Found under R.id.iconTopTime, the thirty-first lookup in bind.
     */
    public final ImageView fourthIcon;

    /**
     * Found under R.id.wp_screen and cast to the app's WP_Screen view type, so the layout must
     * declare that class at this id or bind throws ClassCastException.
     */
    public final WP_Screen wallpaperScreen;

    /**
     * Found under R.id.image_two, looked up right after wallpaperScreen.
     */
    public final ImageView fifthIcon;

    /**
     * Found under R.id.image_three, the thirty-fourth lookup in bind.
     */
    public final ImageView sixthIcon;

    /**
     * Found under R.id.switch_double, the thirty-fifth lookup in bind.
     */
    public final SwitchCompat fifthSwitch;

    /**
     * Found under R.id.relLay_four, cast to LinearLayout; the last row looked up before the cards.
     */
    public final LinearLayout rowSix;

    /**
     * Found under R.id.page_one; the first of eight CardView fields, looked up in order page_one
     * to page_eight as lookups thirty-seven to forty-four.
     */
    public final CardView cardOne;

    /**
     * Found under R.id.page_two, the thirty-eighth lookup in bind.
     */
    public final CardView cardTwo;

    /**
     * Found under R.id.page_three, the thirty-ninth lookup in bind.
     */
    public final CardView cardThree;

    /**
     * Found under R.id.page_four, the fortieth lookup in bind.
     */
    public final CardView cardFour;

    /**
     * Found under R.id.page_five, the forty-first lookup in bind.
     */
    public final CardView cardFive;

    /**
     * Found under R.id.page_six, the forty-second lookup in bind.
     */
    public final CardView cardSix;

    /**
     * Found under R.id.page_seven, the forty-third lookup in bind.
     */
    public final CardView cardSeven;

    /**
     * Found under R.id.page_eight, the last card and forty-fourth lookup.
     */
    public final CardView cardEight;

    /**
     * Not looked up by id: bind stores the root view here, so this is the same object as root and
     * getRoot.
     */
    public final ConstraintLayout bottomLayout;

    /**
     * Found under R.id.seekBar, the first lookup after bottomLayout is taken from the root.
     */
    public final SeekBar seekBar;

    /**
     * Found under R.id.scroll, cast to the platform ScrollView.
     */
    public final ScrollView scrollView;

    /**
     * Found under R.id.rel_footer, a ConstraintLayout separate from root.
     */
    public final ConstraintLayout footerLayout;

    /**
     * Found under R.id.icondoubletap, looked up just before tabLayout.
     */
    public final ImageView seventhIcon;

    /**
     * Found under R.id.tabs_wp and cast to the Material components TabLayout.
     */
    public final TabLayout tabLayout;

    /**
     * Found under R.id.text_one; the first of eight TextView fields looked up in order text_one to
     * text_eight.
     */
    public final TextView textOne;

    /**
     * Found under R.id.text_two, looked up only after textOne is found.
     */
    public final TextView textTwo;

    /**
     * Found under R.id.text_three, the third of the eight text lookups.
     */
    public final TextView textThree;

    /**
     * Found under R.id.text_four, the fourth of the eight text lookups.
     */
    public final TextView textFour;

    /**
     * Found under R.id.text_five, the fifth of the eight text lookups.
     */
    public final TextView textFive;

    /**
     * Found under R.id.text_six, the sixth of the eight text lookups.
     */
    public final TextView textSix;

    /**
     * Found under R.id.text_seven, the seventh of the eight text lookups.
     */
    public final TextView textSeven;

    /**
     * Found under R.id.text_eight, the last of the text lookups.
     */
    public final TextView textEight;

    /**
     * Found under R.id.textDivider and kept as a plain View, so any widget type at that id is
     * accepted without a cast.
     */
    public final View divider;

    /**
     * Found under R.id.viewpager, the last lookup; cast to the AndroidX ViewPager, not ViewPager2.
     */
    public final ViewPager viewPager;

    /**
     * Private, and called only from bind once every lookup has succeeded. The parameters are
     * positional and many share a type, so a reordering mistake still compiles; the argument order
     * at the call in bind must match this list exactly.
     */
    private ScreenBinding(ConstraintLayout root, RadioButton firstRadio, RadioGroup radioGroup,
            FrameLayout frameLayout, ImageButton firstButton, ImageButton secondButton,
            ImageButton thirdButton, ImageButton fourthButton, ImageButton fifthButton,
            ImageButton sixthButton, ImageButton seventhButton, ImageButton eighthButton,
            ImageButton ninthButton, ImageButton tenthButton, ImageButton eleventhButton,
            ImageButton twelfthButton, RadioButton secondRadio, LinearLayout settingsRow,
            SwitchCompat firstSwitch, ImageView firstIcon, LinearLayout rowTwo, TextView titleText,
            ImageView secondIcon, ConstraintLayout contentLayout, ImageView thirdIcon,
            SwitchCompat secondSwitch, RecyclerView recyclerView, SwitchCompat
            thirdSwitch, LinearLayout rowFour, SwitchCompat fourthSwitch,
            LinearLayout rowFive, ImageView fourthIcon, WP_Screen wallpaperScreen,
            ImageView fifthIcon, ImageView sixthIcon, SwitchCompat fifthSwitch,
            LinearLayout rowSix, CardView cardOne, CardView cardTwo, CardView cardThree,
            CardView cardFour, CardView cardFive, CardView cardSix, CardView cardSeven,
            CardView cardEight, ConstraintLayout bottomLayout, SeekBar seekBar, ScrollView
            scrollView, ConstraintLayout footerLayout, ImageView seventhIcon, TabLayout
            tabLayout, TextView textOne, TextView textTwo, TextView textThree, TextView textFour,
            TextView textFive, TextView textSix, TextView textSeven, TextView textEight, View divider,
            ViewPager viewPager) {
        this.root = root;
        this.firstRadio = firstRadio;
        this.radioGroup = radioGroup;
        this.frameLayout = frameLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
        this.ninthButton = ninthButton;
        this.tenthButton = tenthButton;
        this.eleventhButton = eleventhButton;
        this.twelfthButton = twelfthButton;
        this.secondRadio = secondRadio;
        this.settingsRow = settingsRow;
        this.firstSwitch = firstSwitch;
        this.firstIcon = firstIcon;
        this.rowTwo = rowTwo;
        this.titleText = titleText;
        this.secondIcon = secondIcon;
        this.contentLayout = contentLayout;
        this.thirdIcon = thirdIcon;
        this.secondSwitch = secondSwitch;
        this.recyclerView = recyclerView;
        this.thirdSwitch = thirdSwitch;
        this.rowFour = rowFour;
        this.fourthSwitch = fourthSwitch;
        this.rowFive = rowFive;
        this.fourthIcon = fourthIcon;
        this.wallpaperScreen = wallpaperScreen;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.fifthSwitch = fifthSwitch;
        this.rowSix = rowSix;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.cardSix = cardSix;
        this.cardSeven = cardSeven;
        this.cardEight = cardEight;
        this.bottomLayout = bottomLayout;
        this.seekBar = seekBar;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
        this.seventhIcon = seventhIcon;
        this.tabLayout = tabLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    /**
     * Walks the required ids one after another, each lookup nested inside the success of the
     * previous one. The method either returns a complete binding or throws; it never returns null.
     * A view of the wrong type at any id throws ClassCastException at its cast, before later ids
     * are checked.
     */
    public static ScreenBinding bind(View rootView) {
        // Looks up every child view in turn; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // id is set before every lookup so that, on failure, it names the view just searched.
            // Example: if btn_three and page_two are both absent, bind stops at btn_three and
            // page_two is never searched.
            id = R.id.btn_school_wp;
            RadioButton firstRadio = (RadioButton) ViewFinder.findChildViewById(rootView, id);
            if (firstRadio != null) {
                id = R.id.btn_screen;
                RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(rootView, id);
                if (radioGroup != null) {
                    id = R.id.fl_bottom_layout;
                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
                    if (frameLayout != null) {
                        // From here the twelve image buttons are checked in numeric order, each
                        // guarded by the previous one being found.
                        id = R.id.btn_one;
                        ImageButton firstButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
                        if (firstButton != null) {
                            id = R.id.btn_two;
                            ImageButton secondButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
                            if (secondButton != null) {
                                id = R.id.btn_three;
                                ImageButton thirdButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
                                if (thirdButton != null) {
                                    id = R.id.btn_four;
                                    ImageButton fourthButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
                                    if (fourthButton != null) {
                                        id = R.id.btn_five;
                                        ImageButton fifthButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
                                        if (fifthButton != null) {
                                            id = R.id.btn_six;
                                            ImageButton sixthButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
                                            if (sixthButton != null) {
                                                id = R.id.btn_seven;
                                                ImageButton seventhButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
                                                if (seventhButton != null) {
                                                    id = R.id.btn_eight;
                                                    ImageButton eighthButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
                                                    if (eighthButton != null) {
                                                        id = R.id.btn_nine;
                                                        ImageButton ninthButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
                                                        if (ninthButton != null) {
                                                            id = R.id.btn_ten;
                                                            ImageButton tenthButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
                                                            if (tenthButton != null) {
                                                                id = R.id.btn_eleven;
                                                                ImageButton eleventhButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
                                                                if (eleventhButton != null) {
                                                                    id = R.id.btn_twelve;
                                                                    ImageButton twelfthButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
                                                                    if (twelfthButton != null) {
                                                                        // Second radio button; looked up only after all
                                                                        // twelve image buttons, so an absent btn_twelve is
                                                                        // reported even if this one is also absent.
                                                                        id = R.id.btn_school_profile;
                                                                        RadioButton secondRadio = (RadioButton) ViewFinder.findChildViewById(rootView, id);
                                                                        if (secondRadio != null) {
                                                                            id = R.id.relLay_loop_screen;
                                                                            LinearLayout settingsRow = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                                                                            if (settingsRow != null) {
                                                                                id = R.id.switch_loop_screen;
                                                                                SwitchCompat firstSwitch = (SwitchCompat) ViewFinder.findChildViewById(rootView, id);
                                                                                if (firstSwitch != null) {
                                                                                    id = R.id.iconLoopScreen;
                                                                                    ImageView firstIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
                                                                                    if (firstIcon != null) {
                                                                                        id = R.id.relLay_wp;
                                                                                        LinearLayout rowTwo = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                                                                                        if (rowTwo != null) {
                                                                                            id = R.id.txt_save_wp;
                                                                                            TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                            if (titleText != null) {
                                                                                                id = R.id.image_one_a;
                                                                                                ImageView secondIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
                                                                                                if (secondIcon != null) {
                                                                                                    id = R.id.const_wp_screen;
                                                                                                    ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
                                                                                                    if (contentLayout != null) {
                                                                                                        id = R.id.image_one_b;
                                                                                                        ImageView thirdIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
                                                                                                        if (thirdIcon != null) {
                                                                                                            id = R.id.switch_wp;
                                                                                                            SwitchCompat secondSwitch = (SwitchCompat) ViewFinder.findChildViewById(rootView, id);
                                                                                                            if (secondSwitch != null) {
                                                                                                                id = R.id.recycler_effects;
                                                                                                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                if (recyclerView != null) {
                                                                                                                    id = R.id.switch_wp_effect;
                                                                                                                    SwitchCompat thirdSwitch = (SwitchCompat) ViewFinder.findChildViewById(rootView, id);
                                                                                                                    if (thirdSwitch != null) {
                                                                                                                        id = R.id.relLay_effects;
                                                                                                                        LinearLayout rowFour = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                                                                                                                        if (rowFour != null) {
                                                                                                                            id = R.id.switch_top_time;
                                                                                                                            SwitchCompat fourthSwitch = (SwitchCompat) ViewFinder.findChildViewById(rootView, id);
                                                                                                                            if (fourthSwitch != null) {
                                                                                                                                id = R.id.relLay_doublers;
                                                                                                                                LinearLayout rowFive = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                if (rowFive != null) {
                                                                                                                                    id = R.id.iconTopTime;
                                                                                                                                    ImageView fourthIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                    if (fourthIcon != null) {
                                                                                                                                        id = R.id.wp_screen;
                                                                                                                                        // Casting to WP_Screen ties the layout to that
                                                                                                                                        // class; replacing the view in XML with another type
                                                                                                                                        // breaks binding here.
                                                                                                                                        WP_Screen wallpaperScreen = (WP_Screen) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                        if (wallpaperScreen != null) {
                                                                                                                                            id = R.id.image_two;
                                                                                                                                            ImageView fifthIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                            if (fifthIcon != null) {
                                                                                                                                                id = R.id.image_three;
                                                                                                                                                ImageView sixthIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                if (sixthIcon != null) {
                                                                                                                                                    id = R.id.switch_double;
                                                                                                                                                    SwitchCompat fifthSwitch = (SwitchCompat) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                    if (fifthSwitch != null) {
                                                                                                                                                        id = R.id.relLay_four;
                                                                                                                                                        LinearLayout rowSix = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                        if (rowSix != null) {
                                                                                                                                                            id = R.id.page_one;
                                                                                                                                                            // Eight cards follow in order; a gap in any of them
                                                                                                                                                            // ends binding before the seek bar and later views
                                                                                                                                                            // are searched.
                                                                                                                                                            CardView cardOne = (CardView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                            if (cardOne != null) {
                                                                                                                                                                id = R.id.page_two;
                                                                                                                                                                CardView cardTwo = (CardView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                if (cardTwo != null) {
                                                                                                                                                                    id = R.id.page_three;
                                                                                                                                                                    CardView cardThree = (CardView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                    if (cardThree != null) {
                                                                                                                                                                        id = R.id.page_four;
                                                                                                                                                                        CardView cardFour = (CardView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                        if (cardFour != null) {
                                                                                                                                                                            id = R.id.page_five;
                                                                                                                                                                            CardView cardFive = (CardView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                            if (cardFive != null) {
                                                                                                                                                                                id = R.id.page_six;
                                                                                                                                                                                CardView cardSix = (CardView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                if (cardSix != null) {
                                                                                                                                                                                    id = R.id.page_seven;
                                                                                                                                                                                    CardView cardSeven = (CardView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                    if (cardSeven != null) {
                                                                                                                                                                                        id = R.id.page_eight;
                                                                                                                                                                                        CardView cardEight = (CardView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                        if (cardEight != null) {
                                                                                                                                                                                            // The root itself is reused here with no lookup, so
                                                                                                                                                                                            // id is not updated and this step cannot fail except
                                                                                                                                                                                            // by ClassCastException when the root is not a
                                                                                                                                                                                            // ConstraintLayout.
                                                                                                                                                                                            ConstraintLayout bottomLayout = (ConstraintLayout) rootView;
                                                                                                                                                                                            id = R.id.seekBar;
                                                                                                                                                                                            SeekBar seekBar = (SeekBar) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                            if (seekBar != null) {
                                                                                                                                                                                                id = R.id.scroll;
                                                                                                                                                                                                ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                if (scrollView != null) {
                                                                                                                                                                                                    id = R.id.rel_footer;
                                                                                                                                                                                                    ConstraintLayout footerLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (footerLayout != null) {
                                                                                                                                                                                                        id = R.id.icondoubletap;
                                                                                                                                                                                                        ImageView seventhIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (seventhIcon != null) {
                                                                                                                                                                                                            id = R.id.tabs_wp;
                                                                                                                                                                                                            // TabLayout comes from the Material components
                                                                                                                                                                                                            // library, which the app must include for this cast
                                                                                                                                                                                                            // to resolve.
                                                                                                                                                                                                            TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (tabLayout != null) {
                                                                                                                                                                                                                id = R.id.text_one;
                                                                                                                                                                                                                TextView textOne = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (textOne != null) {
                                                                                                                                                                                                                    id = R.id.text_two;
                                                                                                                                                                                                                    TextView textTwo = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (textTwo != null) {
                                                                                                                                                                                                                        id = R.id.text_three;
                                                                                                                                                                                                                        TextView textThree = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (textThree != null) {
                                                                                                                                                                                                                            id = R.id.text_four;
                                                                                                                                                                                                                            TextView textFour = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (textFour != null) {
                                                                                                                                                                                                                                id = R.id.text_five;
                                                                                                                                                                                                                                TextView textFive = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (textFive != null) {
                                                                                                                                                                                                                                    id = R.id.text_six;
                                                                                                                                                                                                                                    TextView textSix = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (textSix != null) {
                                                                                                                                                                                                                                        id = R.id.text_seven;
                                                                                                                                                                                                                                        TextView textSeven = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (textSeven != null) {
                                                                                                                                                                                                                                            id = R.id.text_eight;
                                                                                                                                                                                                                                            TextView textEight = (TextView) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (textEight != null) {
                                                                                                                                                                                                                                                id = R.id.textDivider;
                                                                                                                                                                                                                                                // No cast, so the divider may be any View subclass.
                                                                                                                                                                                                                                                View divider = ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                if (divider != null) {
                                                                                                                                                                                                                                                    id = R.id.viewpager;
                                                                                                                                                                                                                                                    ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                    if (viewPager != null) {
                                                                                                                                                                                                                                                        // Only reached once all lookups return non-null;
                                                                                                                                                                                                                                                        // root and bottomLayout receive the same rootView
                                                                                                                                                                                                                                                        // cast.
                                                                                                                                                                                                                                                        return new ScreenBinding((ConstraintLayout) rootView, firstRadio, radioGroup, frameLayout, firstButton, secondButton, thirdButton, fourthButton, fifthButton, sixthButton, seventhButton, eighthButton, ninthButton, tenthButton, eleventhButton, twelfthButton, secondRadio, settingsRow, firstSwitch, firstIcon, rowTwo, titleText, secondIcon, contentLayout, thirdIcon, secondSwitch, recyclerView, thirdSwitch, rowFour, fourthSwitch, rowFive, fourthIcon, wallpaperScreen, fifthIcon, sixthIcon, fifthSwitch, rowSix, cardOne, cardTwo, cardThree, cardFour, cardFive, cardSix, cardSeven, cardEight, bottomLayout, seekBar, scrollView, footerLayout, seventhIcon, tabLayout, textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, divider, viewPager);
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a null lookup, which skipped the return above; control leaves the
            // labeled block with id naming the missing view.
            break missingId;
        }
        // getResourceName turns the numeric id into the package:type/name form, which makes the
        // error readable.
        String resourceName = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers never have to
        // check the result.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ScreenBinding inflate(LayoutInflater inflater) {
        // With no parent the inflated root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent only supplies layout parameters,
        // and attaching is done below.
        View root = inflater.inflate(R.layout.fragment_screen, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment, so a missing view still leaves the root added to
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Returns the same object as bottomLayout.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
