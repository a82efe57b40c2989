/*
 * Builds the app's main screen and its purchase flow. onCreate wires a paging carousel, a
 * two-column wallpaper grid, a three-column grid of saved images with an empty-state animation,
 * and a navigation drawer. It also shows a full-screen purchase dialog and stores the screen size
 * and centre in the static SelectionState. The three header icons choose which panel is visible. A
 * purchase runs from the dialog's button through queryProductDetails, onProductDetailsResponse and
 * launchBillingFlow, and comes back through onPurchasesUpdated, acknowledgePurchase and
 * onOwnedPurchasesResponse, which sets AppControllerClock.isPurchased and consumes the purchase.
 */
package com.dg.pakistani.flag.livewallpaper.freetheme;

import ads.BannerRequest;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.MarginPageTransformer;

import app.wallpaper.ui.RemovableImageAdapter;
import adapters.WallpaperGridAdapter;
import app.clock.ClockConstants;
import app.clock.ClockPrefs;
import app.clock.ImageDatabaseHelper;
import app.clock.LiveWallpaperHelper;
import app.clock.ValueFlag;
import app.databinding.DrawerMainBinding;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AdsActivity;
import com.dg.pakistani.flag.livewallpaper.freetheme.AdsCondition.AppControllerClock;
import com.dg.pakistani.flag.livewallpaper.freetheme.Models.SelectionState;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AdsActivity implements View.OnClickListener {
    ArrayList items = new ArrayList<>();
    BannerRequest adRequest;
    WallpaperGridAdapter wallpaperAdapter;
    /**
     * Pages of the view pager, filled by setupViewPager; WallpaperAdapter.bindItem reads its
     * entries by position.
     */
    ArrayList pagerItems;
    /**
     * Sixteen ValueFlag entries for the two-column grid; its first eight resource ids match
     * pagerItems in the same order.
     */
    ArrayList wallpaperItems;

    DrawerMainBinding binding;
    private Boolean purchased = Boolean.FALSE;
    DrawerLayout drawerLayout;
    private com.android.billingclient.api.BillingClient billingClient;
    private RemovableImageAdapter listAdapter;
    private final String logTag = "InApp_Purchasing";
    private final Handler handler = new Handler();
    /**
     * Passed to the RemovableImageAdapter constructor. The menuIcon handler refills this same
     * object with clear and addAll rather than assigning a new list, then calls
     * notifyDataSetChanged.
     */
    private ArrayList savedItems = new ArrayList<>();
    /**
     * Holds the dialog from the latest showPurchaseDialog call, and each call replaces it.
     * onCreate always calls showPurchaseDialog, so this is set before onDestroy dismisses it.
     */
    private Dialog purchaseDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so the no-title and
        // full-screen settings come before the layout is inflated and set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DrawerMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.adRequest = new BannerRequest.Builder().build();
        // Loads a banner into contentFrame using the request built just above.
        AppControllerClock.getInstance().loadAd(adRequest, binding.contentFrame, this, false, false);
        setupActivity(this);
        LiveWallpaperHelper.initialize(this);

        // Saved images are read once here to seed the grid's adapter; the grid itself stays hidden
        // until the menu icon is tapped.
        ImageDatabaseHelper removableImageDatabaseHelper = new ImageDatabaseHelper(this);
        savedItems = removableImageDatabaseHelper.getImageResources();
        listAdapter = new RemovableImageAdapter(savedItems, this);
        binding.recyclerView.setAdapter(listAdapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // Has to exist before setupViewPager, which appends eight entries to it and hands it to
        // the pager adapter.
        pagerItems = new ArrayList<>();

        setupViewPager();

        wallpaperItems = new ArrayList<>();

        wallpaperItems.add(new ValueFlag(2131231023, false));
        wallpaperItems.add(new ValueFlag(2131231031, false));
        wallpaperItems.add(new ValueFlag(2131231032, false));
        wallpaperItems.add(new ValueFlag(2131231033, false));
        wallpaperItems.add(new ValueFlag(2131231034, false));
        wallpaperItems.add(new ValueFlag(2131231035, false));
        wallpaperItems.add(new ValueFlag(2131231036, false));
        wallpaperItems.add(new ValueFlag(2131231037, false));
        wallpaperItems.add(new ValueFlag(2131231038, false));
        wallpaperItems.add(new ValueFlag(2131231024, false));
        wallpaperItems.add(new ValueFlag(2131231025, false));
        wallpaperItems.add(new ValueFlag(2131231026, false));
        wallpaperItems.add(new ValueFlag(2131231027, false));
        wallpaperItems.add(new ValueFlag(2131231028, false));
        wallpaperItems.add(new ValueFlag(2131231029, false));
        wallpaperItems.add(new ValueFlag(2131231030, false));

        wallpaperAdapter = new WallpaperGridAdapter(this, wallpaperItems);
        // Two vertical columns. The gap strategy lets the layout move items between columns to
        // close gaps left by items of differing height.
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(manager);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        binding.listView.setAdapter(wallpaperAdapter);


        binding.avatarIcon.setImageResource(2131231309);
        // Each of the three header handlers sets all three icon images and the visibility of all
        // four panels, so the result never depends on which panel was showing before. This one
        // shows only scrollView.
        binding.avatarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.avatarIcon.setImageResource(2131231309);
                binding.closeIcon.setImageResource(2131231147);
                binding.menuIcon.setImageResource(2131231135);
                binding.scrollView.setVisibility(View.VISIBLE);
                binding.listView.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.animationView.setVisibility(View.GONE);
            }
        });

        // Shows only the two-column wallpaper grid, with the same full reset of icons and panels.
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.avatarIcon.setImageResource(2131231310);
                binding.closeIcon.setImageResource(2131231148);
                binding.menuIcon.setImageResource(2131231135);
                binding.scrollView.setVisibility(View.GONE);
                binding.listView.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.animationView.setVisibility(View.GONE);
            }
        });
        // Start-up hides the saved-images grid and its animation; whether scrollView or listView
        // shows first is left to the layout.
        binding.recyclerView.setVisibility(View.GONE);
        binding.animationView.setVisibility(View.GONE);
        binding.menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.avatarIcon.setImageResource(2131231310);
                binding.closeIcon.setImageResource(2131231147);
                binding.menuIcon.setImageResource(2131231136);
                binding.scrollView.setVisibility(View.GONE);
                binding.listView.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                // savedItems is refilled from the favorites table, which PreviewWallpaper adds to.
                // With no saved images, the animation is shown and started in place of an empty
                // grid. Otherwise the grid is redrawn from savedItems, the list listAdapter holds.
                savedItems.clear();
                savedItems.addAll(new ImageDatabaseHelper(MainActivity.this).getImageResources());
                if (savedItems.isEmpty()){
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.animationView.setVisibility(View.VISIBLE);
                    binding.animationView.playAnimation();

                }else{
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.animationView.setVisibility(View.GONE);
                    listAdapter.notifyDataSetChanged();
                }
            }
        });

        binding.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                startActivity(intent);
            }
        });


        drawerLayout = findViewById(2131362106);
        // The purchase dialog opens every time onCreate runs, including when the activity is
        // recreated after a configuration change.
        showPurchaseDialog();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Don't have permission, request it (from Android 13 it can no longer be granted)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        setSupportActionBar(binding.toolbar);
        androidx.appcompat.app.ActionBarDrawerToggle actionBarDrawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, binding.drawerView, binding.toolbar,
                2131951880, 2131951880);

        // With its indicator off, the toggle shows no drawer icon and only follows the drawer's
        // state. Opening is left to the toolbar navigation listener set below.
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        binding.drawerView.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        // A transparent scrim leaves the content behind an open drawer undimmed.
        binding.drawerView.setScrimColor(Color.TRANSPARENT);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerView.openDrawer(GravityCompat.START);
            }
        });

        // showPurchaseDialog has already run above, but its buy button can only be tapped after
        // onCreate returns, and by then this client exists. Pending purchases are enabled, and
        // every purchase update goes to onPurchasesUpdated.
        billingClient = com.android.billingclient.api.BillingClient.newBuilder(MainActivity.this)
                .enablePendingPurchases()
                .setListener(this::onPurchasesUpdated)
                .build();
        // Connects only when a network is available; see startBillingConnection.
        startBillingConnection();
        // Reopens the purchase dialog, building a new Dialog each time.
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPurchaseDialog();
            }
        });
        binding.navigationView.setNavigationItemSelectedListener(this::onDrawerItemSelected);
        WindowManager windowManager = getWindowManager();
        Point size = new Point();
        // Size in pixels of the default display; for 1080 by 2340 the centre becomes 540 and 1170.
        windowManager.getDefaultDisplay().getSize(size);
        SelectionState.screenWidth = size.x;
        SelectionState.screenHeight = size.y;
        // PositionActivity's reset restores centerX and centerY with this same halving.
        SelectionState.centerX = SelectionState.screenWidth / 2;
        SelectionState.centerY = SelectionState.screenHeight / 2;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // This branch runs only when loadSettings returns false. Defaults are reset first so
        // getFaceDrawable returns the default face. They are saved last, after size exists.
        if (!ClockPrefs.loadSettings(this)) {
            ClockPrefs.resetSettings();

            SelectionState.faceBitmap = BitmapFactory.decodeResource(getResources(), ClockPrefs.getFaceDrawable());
            // The float cast makes the division floating point. A 1306 px wide face on a
            // ClockConstants.hourHandPivot.x of 653 gives 1306 / 653 / 2 = 1.0. This uses
            // ClockConstants.hourHandPivot, not the SelectionState screen size set above.
            SelectionState.size = (float) SelectionState.faceBitmap.getWidth() / ClockConstants.hourHandPivot.x / 2.0f;

            ClockPrefs.saveSettings(this);
        }
    }
    /**
     * Pager adapter. Each page loads a ValueFlag image with Glide. A tap stores the page as the
     * chosen background and opens PreviewWallpaper with that image.
     */
    private class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperHolder> {
        private ArrayList items;
        Context context;

        public WallpaperAdapter(ArrayList items, Context context) {
            this.items = items;
            this.context = context;
        }


        public class WallpaperHolder extends RecyclerView.ViewHolder {

            ImageView imageView;

            public WallpaperHolder( View itemView) {
                super(itemView);
                imageView = itemView.findViewById(2131362015);
            }
        }

        @NonNull
        @Override
        public WallpaperHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(2131558574, parent, false);
            return new WallpaperHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull WallpaperHolder holder, int position) {
            bindItem(holder, position);
        }

        public void bindItem(final WallpaperHolder holder, final int position) {
            // Reads pagerItems, the same list setupViewPager passes in as items, so getItemCount
            // and this lookup use one list.
            final ValueFlag flag = (ValueFlag) pagerItems.get(position);
            com.bumptech.glide.Glide.with(context).load(flag.value).into(holder.imageView);


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // background is one-based: page 0 is stored as 1. It is saved and
                    // flagged as changed before the preview opens.
                    SelectionState.background = position + 1;
                    ClockPrefs.saveSettings(context);
                    SelectionState.settingsChanged = true;
                    Intent intent = new Intent(context, PreviewWallpaper.class);
                    // PreviewWallpaper receives the image's value under the imageRes key.
                    intent.putExtra("imageRes", flag.value);
                    context.startActivity(intent);

                }
            });

        }

        @Override
        public int getItemCount() {
            // Page count, eight after setupViewPager.
            return items.size();
        }
    }

    /**
     * Configures the view pager and fills it; pagerItems must already exist, as onCreate ensures.
     */
    private void setupViewPager() {
        binding.viewPager.setClipChildren(true);
        binding.viewPager.setClipToPadding(true);
        // Keeps up to three pages on each side of the current one attached, so neighbours are laid
        // out before a swipe reaches them.
        binding.viewPager.setOffscreenPageLimit(3);

        androidx.viewpager2.widget.CompositePageTransformer compositePageTransformer = createPageTransformer();
        binding.viewPager.setPageTransformer(compositePageTransformer);

        pagerItems.add(new ValueFlag(2131231023, false));
        pagerItems.add(new ValueFlag(2131231031, false));
        pagerItems.add(new ValueFlag(2131231032, false));
        pagerItems.add(new ValueFlag(2131231033, false));
        pagerItems.add(new ValueFlag(2131231034, false));
        pagerItems.add(new ValueFlag(2131231035, false));
        pagerItems.add(new ValueFlag(2131231036, false));
        pagerItems.add(new ValueFlag(2131231037, false));

        binding.viewPager.setAdapter(new WallpaperAdapter(pagerItems, this));

        binding.pageIndicator.setViewPager(binding.viewPager);
        // Starts on the first page.
        binding.viewPager.setCurrentItem(0);
    }

    /**
     * Combines a fixed margin between pages with a vertical scale that shrinks pages away from the
     * centre; the transformers run in the order they are added.
     */
    private androidx.viewpager2.widget.CompositePageTransformer createPageTransformer() {
        final float nextItemVisibleWidth = 40f;
        // 40 dp turned into pixels with the system density and truncated, so density 2.75 gives
        // 110 px. Resources.getSystem() supplies the device's metrics rather than this activity's.
        final int pageMarginPx = (int) (Resources.getSystem().getDisplayMetrics().density * nextItemVisibleWidth);
        androidx.viewpager2.widget.CompositePageTransformer compositePageTransformer = new androidx.viewpager2.widget.CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(pageMarginPx));
        compositePageTransformer.addTransformer((page, position) -> {
            applyScaleTransform(page, position);
        });
        return compositePageTransformer;
    }

    private static void applyScaleTransform(View page, float position) {
        // position is the page's offset from the centre in page widths. At 0 the scale is 1.0, at
        // plus or minus 0.5 it is 0.9, and at plus or minus 1 it is 0.8. Farther pages keep
        // shrinking, so 2 gives 0.6. Only height is scaled.
        float scaleFactor = 0.8f + (1f - Math.abs(position)) * 0.2f;
        page.setScaleY(scaleFactor);
    }

    /**
     * Builds a new full-screen dialog with a black background on each call and stores it in
     * purchaseDialog. The close icon dismisses it, and the buy button starts the product query.
     */
    public void showPurchaseDialog() {
        final Dialog dialog = purchaseDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        dialog.setContentView(2131558564);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final ImageView close = dialog.findViewById(2131362055);
        final ConstraintLayout purchaseBtn = dialog.findViewById(2131362024);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        purchaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(MainActivity.this, "Package Under Process...", Toast.LENGTH_SHORT).show();
                // Being offline only adds a second toast. queryProductDetails runs either way, and
                // if the query fails, onProductDetailsResponse just logs.
                if (!isNetworkAvailable()) {
                    Toast.makeText(MainActivity.this, "No internet connection available", Toast.LENGTH_SHORT).show();
                }
                queryProductDetails();

            }
        });

        dialog.show();
        // Cancelable, so the back key also dismisses it.
        dialog.setCancelable(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        {
            // Only request code 100 is checked, and a result other than RESULT_OK shows a toast.
            // Every result still reaches super.
            if (requestCode == 100) {
                if (resultCode != RESULT_OK) {
                    Toast.makeText(this, "Cancel", Toast.LENGTH_SHORT).show();
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List purchases) {
        // Purchases are handled only when getResponseCode() is 0 and the list is non-null. In
        // every other case the update is only logged.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            // The listener hands over a raw List, cast here to Purchase.
            for (Purchase purchase : (List<Purchase>) purchases) {
                Log.d(logTag, "Response Ok");
                // Each purchase is acknowledged separately. Product matching and the isPurchased
                // flag are handled in the acknowledgement callback.
                acknowledgePurchase(purchase);
            }
        } else {
            Log.d(logTag, "Not Response Ok");
        }
    }


    private void acknowledgePurchase(Purchase purchase) {
        // Purchases whose isAcknowledged() is already true are skipped entirely.
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

            // The callback carries the same Purchase along. So onOwnedPurchasesResponse, and with
            // it the isPurchased flag, is reached only for purchases this call acknowledges.
            billingClient.acknowledgePurchase(params, billingResult -> onOwnedPurchasesResponse(purchase, billingResult));
        }
    }


    /**
     * Runs after a successful acknowledgement (code 0). It matches each product id of the
     * purchase, ignoring case, against the product id string that queryProductDetails asks for.
     */
    private void onOwnedPurchasesResponse(Purchase purchase, com.android.billingclient.api.BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            for (String productId : (List<String>) purchase.getProducts()) {
                if (productId.equalsIgnoreCase(getString(2131951772))) {
                    Log.d(logTag, "Purchased Successful");
                    // isPurchased is set before the asynchronous consume starts. A second matching
                    // id in the same purchase would therefore take the already-purchased branch.
                    if (AppControllerClock.isPurchased) {
                        Toast.makeText(this, "You have already purchased the item", Toast.LENGTH_SHORT).show();
                    } else {
                        AppControllerClock.isPurchased = true;
                        // Consuming lets the same in-app product be bought again; the flag set
                        // above is not cleared by it.
                        consumePurchase(purchase);
                        handlePurchaseState(purchase);
                    }
                }
            }
        }
    }

    private void handlePurchaseState(Purchase purchase) {
        // getPurchaseState() must equal 1 and isAcknowledged() must be false before the call is made.
        if (purchase.getPurchaseState() == 1) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

                // The acknowledgement's result goes to onConsumeFinished, which only logs it.
                billingClient.acknowledgePurchase(params, billingResult -> onConsumeFinished(billingResult));
            }
        }
    }

    /**
     * Consumes by purchase token; the outcome is only logged, in onConsumeResponse.
     */
    private void consumePurchase(Purchase purchase) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        ConsumeResponseListener onConsumeResult = (billingResult, purchaseToken) -> onConsumeResponse(billingResult, purchaseToken);

        billingClient.consumeAsync(consumeParams, onConsumeResult);
    }

    private void onConsumeResponse(com.android.billingclient.api.BillingResult billingResult, String purchaseToken) {
        // Logs the same message whatever billingResult holds; purchaseToken is not read.
        Log.d(logTag, "Consumed Successful");
    }

    private void onConsumeFinished(com.android.billingclient.api.BillingResult billingResult) {
        Log.d(logTag, "Consumed Successful" + billingResult);
    }

    /**
     * Opens the store's purchase screen for one product. The return value of launchBillingFlow is
     * not checked. The outcome arrives through the onPurchasesUpdated listener given to the client
     * builder.
     */
    private void launchBillingFlow(com.android.billingclient.api.ProductDetails productDetails) {

        ArrayList<com.android.billingclient.api.BillingFlowParams.ProductDetailsParams> paramsList = new ArrayList<>();
        paramsList.add(
                com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
        );
        com.android.billingclient.api.BillingFlowParams billingFlowParams = com.android.billingclient.api.BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(paramsList)
                .build();
        billingClient.launchBillingFlow(this, billingFlowParams);
    }

    private void onProductDetailsResponse(com.android.billingclient.api.BillingResult billingResult, List<com.android.billingclient.api.ProductDetails> productDetailsList) {
        // Needs code 0 and a non-empty list. Only the first entry is used, and the query asks for
        // a single product id.
        if (billingResult.getResponseCode() == 0 && productDetailsList != null && !productDetailsList.isEmpty()) {
            launchBillingFlow(productDetailsList.get(0));
        } else {
            Log.d(logTag, "Query product details failed or list is empty.");
        }
    }

    /**
     * Asks for the details of one in-app product whose id comes from a string resource;
     * onOwnedPurchasesResponse matches against the same resource. The answer goes to
     * onProductDetailsResponse.
     */
    private void queryProductDetails() {
        ArrayList<com.android.billingclient.api.QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder()
                .setProductId(getString(2131951772))
                .setProductType("inapp")
                .build());
        com.android.billingclient.api.QueryProductDetailsParams params = com.android.billingclient.api.QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();
        billingClient.queryProductDetailsAsync(params, this::onProductDetailsResponse);
    }

    private boolean isNetworkAvailable() {
        // Returns false when the service is missing or no network is active. A network that is
        // still connecting counts as available.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        }
        return false;
    }

    /**
     * When offline, it shows a toast and returns without connecting. It is called only from
     * onCreate and from the disconnect callback below. A setup result other than 0 is not logged.
     */
    private void startBillingConnection() {
        if (!isNetworkAvailable()) {
            Toast.makeText(this, "No internet connection available", Toast.LENGTH_SHORT).show();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    Log.d(logTag, "Connection Granted");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d(logTag, "Connection Not Granted");
                // Reconnects by calling itself straight away, which checks the network again
                // first.
                startBillingConnection();
            }
        });
    }

    /**
     * Handles drawer menu taps by item id. The first and last tests stand apart from the middle
     * if/else chain, so every id is checked against all of them. Returning false tells the
     * navigation view not to mark the item as selected.
     */
    private boolean onDrawerItemSelected(MenuItem item) {

        // Set for every tap, even one that only opens the purchase dialog; onResume clears it when
        // this screen returns.
        AppControllerClock.isLeavingScreen = true;
        binding.drawerView.closeDrawer(GravityCompat.START);
        if (item.getItemId() == 2131361805) {
            // Without the store app, the web page opens instead.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:" + "Example Studio")));
            } catch (Exception e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.dg.gorilla.livewallpaper.free")));
            }
        }

        if (item.getItemId() == 2131361812) {
            AppControllerClock.isLeavingScreen = true;
            binding.drawerView.closeDrawer(GravityCompat.START);
            try {
                // Shares a store link as plain text through the system chooser; a failure shows a
                // toast.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "https://play.google.com/store/apps/details?id=com.dg.gorilla.livewallpaper.free";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share demo");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share by"));
            } catch (Exception e) {
                Toast.makeText(MainActivity.this, "Error occurred", Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == 2131362419) {
            AppControllerClock.isLeavingScreen = true;
            try {
                // Opens the privacy policy page in a browser; a toast covers the case where the
                // start fails.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://examplelabs.example/privacy-policy/")));
            } catch (Exception e) {
                Toast.makeText(MainActivity.this, "Error occurred", Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == 2131361800) {
            AppControllerClock.isLeavingScreen = true;
            binding.drawerView.closeDrawer(GravityCompat.START);
            try {
                // Same store search as the first item, with a developer web page as the fallback.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub: " + "Example Studio")));
            } catch (Exception e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Labs")));
            }

        }

        if (item.getItemId() == 2131361806) {
            binding.drawerView.closeDrawer(GravityCompat.START);
            // Reopens the purchase dialog from the drawer.
            showPurchaseDialog();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the activity is not finished here. Beyond closing the drawer,
        // back is left to LiveWallpaperHelper.handleBackPressed.
        binding.drawerView.closeDrawer(GravityCompat.START);
        LiveWallpaperHelper.handleBackPressed(this);
        AppControllerClock.isLeavingScreen = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog from the latest showPurchaseDialog call, then saves settings
        // through ClockPrefs.
        purchaseDialog.dismiss();
        ClockPrefs.saveSettings(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the flag that drawer taps and back set before leaving.
        AppControllerClock.isLeavingScreen = false;
    }

}
