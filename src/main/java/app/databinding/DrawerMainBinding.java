/*
 * Gives typed access to the drawer_main layout: a DrawerLayout root holding a navigation view,
 * toolbar icons, panels, two RecyclerViews, a ViewPager2 with its circle indicator and a Lottie
 * animation view. inflate builds the tree from R.layout.drawer_main and passes it to bind. bind
 * checks every required child in a fixed order and stops at the first one not found. Only when
 * every lookup succeeds does bind call the private constructor. The result is a set of final
 * fields that stay fixed for the life of the binding. A layout missing any listed ID cannot be
 * bound at all; bind throws instead of returning a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;

import me.relex.circleindicator.CircleIndicator3;

import com.dg.pakistani.flag.livewallpaper.freetheme.R;

import views.ViewFinder;

public final class DrawerMainBinding {
    /**
     * Root of the layout, returned by getRoot. The same DrawerLayout object is also stored in
     * drawerView, so the two fields are interchangeable.
     */
    private final DrawerLayout rootDrawer;

    public final NavigationView navigationView;

    public final FrameLayout contentFrame;

    public final ConstraintLayout topPanel;

    public final ConstraintLayout mainLayout;

    public final DrawerLayout drawerView;

    public final ImageView menuIcon;

    /**
     * Filled from R.id.recyclerview. It is separate from listView, which comes from
     * R.id.wallpaperRecyclerView, so callers must pick the field whose ID matches the list they
     * mean to drive.
     */
    public final RecyclerView recyclerView;

    public final ConstraintLayout footerLayout;

    public final ImageView closeIcon;

    public final ConstraintLayout headerLayout;

    public final CircleIndicator3 pageIndicator;

    public final LottieAnimationView animationView;

    public final Toolbar toolbar;

    public final ImageView backIcon;

    public final ScrollView scrollView;

    public final ImageView shareIcon;

    public final TextView titleText;

    public final ImageView avatarIcon;

    public final ViewPager2 viewPager;

    public final RecyclerView listView;

    /**
     * Parameters are positional, and several share a type: five ImageViews, four
     * ConstraintLayouts, two RecyclerViews and two DrawerLayouts. A reordered argument in bind
     * compiles but attaches the wrong view to a field.
     */
    private DrawerMainBinding(DrawerLayout rootDrawer, NavigationView navigationView,
            FrameLayout contentFrame, ConstraintLayout topPanel,
            ConstraintLayout mainLayout, DrawerLayout drawerView, ImageView menuIcon,
            RecyclerView recyclerView, ConstraintLayout footerLayout,
            ImageView closeIcon, ConstraintLayout headerLayout, CircleIndicator3 pageIndicator,
            LottieAnimationView animationView, Toolbar toolbar, ImageView backIcon,
            ScrollView scrollView, ImageView shareIcon, TextView titleText,
            ImageView avatarIcon, ViewPager2 viewPager, RecyclerView listView) {
        this.rootDrawer = rootDrawer;
        this.navigationView = navigationView;
        this.contentFrame = contentFrame;
        this.topPanel = topPanel;
        this.mainLayout = mainLayout;
        this.drawerView = drawerView;
        this.menuIcon = menuIcon;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.closeIcon = closeIcon;
        this.headerLayout = headerLayout;
        this.pageIndicator = pageIndicator;
        this.animationView = animationView;
        this.toolbar = toolbar;
        this.backIcon = backIcon;
        this.scrollView = scrollView;
        this.shareIcon = shareIcon;
        this.titleText = titleText;
        this.avatarIcon = avatarIcon;
        this.viewPager = viewPager;
        this.listView = listView;
    }

    public DrawerLayout getRoot() {
        return rootDrawer;
    }

    public static DrawerMainBinding bind(View rootView) {
        // id is reassigned before each lookup, so after any failed null check it still names the
        // view that was missing. The single error path at the end of the method depends on this.
        int id;
        id = R.id.navigationView;
        NavigationView navigationView = ViewFinder.findChildViewById(rootView, id);
        if (navigationView != null) {
            id = R.id.content_frame;
            FrameLayout contentFrame = ViewFinder.findChildViewById(rootView, id);
            if (contentFrame != null) {
                id = R.id.top_panel;
                ConstraintLayout topPanel = ViewFinder.findChildViewById(rootView, id);
                if (topPanel != null) {
                    id = R.id.main_layout;
                    ConstraintLayout mainLayout = ViewFinder.findChildViewById(rootView, id);
                    if (mainLayout != null) {
                        // The root is cast to DrawerLayout partway through the chain. If the root
                        // is some other view type, ClassCastException is thrown here, before
                        // menuIcon or any later view is checked, and not the missing-view error
                        // below.
                        DrawerLayout rootDrawer = (DrawerLayout) rootView;
                        id = R.id.menuIcon;
                        ImageView menuIcon = ViewFinder.findChildViewById(rootView, id);
                        if (menuIcon != null) {
                            // The lookups from here on share the same pattern. Each result is
                            // checked for null before the next ID is assigned, so the order of
                            // these blocks decides which ID is reported when several are absent.
                            id = R.id.recyclerview;
                            RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                id = R.id.footer_layout;
                                ConstraintLayout footerLayout = ViewFinder.findChildViewById(rootView, id);
                                if (footerLayout != null) {
                                    id = R.id.closeIcon;
                                    ImageView closeIcon = ViewFinder.findChildViewById(rootView, id);
                                    if (closeIcon != null) {
                                        id = R.id.header_layout;
                                        ConstraintLayout headerLayout = ViewFinder.findChildViewById(rootView, id);
                                        if (headerLayout != null) {
                                            id = R.id.indicator;
                                            CircleIndicator3 pageIndicator = ViewFinder.findChildViewById(rootView, id);
                                            if (pageIndicator != null) {
                                                id = R.id.lottie;
                                                LottieAnimationView animationView = ViewFinder.findChildViewById(rootView, id);
                                                if (animationView != null) {
                                                    id = R.id.toolbar;
                                                    Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
                                                    if (toolbar != null) {
                                                        id = R.id.backIcon;
                                                        ImageView backIcon = ViewFinder.findChildViewById(rootView, id);
                                                        if (backIcon != null) {
                                                            id = R.id.scrollView;
                                                            ScrollView scrollView = ViewFinder.findChildViewById(rootView, id);
                                                            if (scrollView != null) {
                                                                id = R.id.shareIcon;
                                                                ImageView shareIcon = ViewFinder.findChildViewById(rootView, id);
                                                                if (shareIcon != null) {
                                                                    id = R.id.titleText;
                                                                    TextView titleText = ViewFinder.findChildViewById(rootView, id);
                                                                    if (titleText != null) {
                                                                        id = R.id.user_profile_image;
                                                                        ImageView avatarIcon = ViewFinder.findChildViewById(rootView, id);
                                                                        if (avatarIcon != null) {
                                                                            id = R.id.viewPager;
                                                                            ViewPager2 viewPager = ViewFinder.findChildViewById(rootView, id);
                                                                            if (viewPager != null) {
                                                                                id = R.id.wallpaperRecyclerView;
                                                                                RecyclerView listView = ViewFinder.findChildViewById(rootView, id);
                                                                                if (listView != null) {
                                                                                    // rootDrawer is passed twice: once as the root and
                                                                                    // once as drawerView. That is why both fields refer
                                                                                    // to the same object.
                                                                                    return new DrawerMainBinding(
                                                                                            rootDrawer, navigationView, contentFrame, topPanel, mainLayout,
                                                                                            rootDrawer, menuIcon, recyclerView, footerLayout, closeIcon,
                                                                                            headerLayout, pageIndicator, animationView, toolbar, backIcon,
                                                                                            scrollView, shareIcon, titleText, avatarIcon, viewPager,
                                                                                            listView);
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
        // getResourceName gives the full name of the ID that failed, of the form package:id/entry.
        // For example, a layout without a toolbar fails with a message ending in id/toolbar. The
        // exception is a NullPointerException, so callers cannot tell it apart from other null
        // errors by type alone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so no container supplies layout parameters for the root and nothing
     * is attached.
     */
    public static DrawerMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DrawerMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater. parent is used only to generate layout
        // parameters for the root. Attaching happens in the addView call below, which throws if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.drawer_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
