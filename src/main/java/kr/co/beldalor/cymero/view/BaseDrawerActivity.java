/*
 * Hosts a right-side navigation drawer around a content frame that subclasses fill, and provides
 * helpers that wire shared header and footer button bars. onCreate creates the CommonWebFragment
 * and hands it to DrawerMenuManager.instance.initialize. It then locks the drawer, attaches the
 * menu adapter and the back button, and hides the progress overlay, doing all of this through the
 * lazily created binding. The header's second button opens the drawer, and the back button or any
 * menu item click through DrawerItemClick closes it. Every close collapses all menu groups, and
 * showProgress and hideProgress toggle a touch-swallowing overlay.
 */
package kr.co.beldalor.cymero.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.adapter.DrawerMenuAdapter;
import app.binding.ButtonBarBinding;
import app.binding.DrawerLayoutBinding;
import app.binding.ImageButtonsBinding;
import config.LoginConfig;
import drawer.AppPreferences;
import drawer.DrawerMenuManager;
import app.fragment.CommonWebFragment;
import app.country.Logger2;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import kr.co.beldalor.cymero.DataManager;
import kr.co.beldalor.cymero.R;
import kr.co.beldalor.cymero.model.DrawerMenu;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BaseDrawerActivity extends BaseActivity {
   /**
    * Assigned in onCreate and passed to DrawerMenuManager there; it is null until then.
    */
   public CommonWebFragment commonWebFragment;
   @NotNull
   public final Lazy binding$delegate = this.lazyBinding(R.layout.activity_base_drawer);
   @NotNull
   public final Lazy menuAdapter = LazyKt.lazy(new Function0<DrawerMenuAdapter>() {
      @Override
      @NotNull
      public final DrawerMenuAdapter invoke() {
         ArrayList<DrawerMenu> menus = DrawerMenuManager.drawerMenus;
         return new DrawerMenuAdapter(menus, new DrawerItemClick(BaseDrawerActivity.this));
      }
   });

   public final DrawerLayoutBinding getBinding() {
      return (DrawerLayoutBinding)this.binding$delegate.getValue();
   }

   @NotNull
   public final CommonWebFragment getCommonWebFragment() {
      return this.commonWebFragment;
   }

   public final void setCommonWebFragment(@NotNull CommonWebFragment fragment) {
      this.commonWebFragment = fragment;
   }

   @NotNull
   public final DrawerMenuAdapter getMenuAdapter() {
      return (DrawerMenuAdapter)this.menuAdapter.getValue();
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_base_drawer);
      this.setCommonWebFragment(new CommonWebFragment());
      // Runs before setupDrawer, so the menu list read when the adapter is created is the one
      // present after initialize.
      DrawerMenuManager.instance.initialize(this, this.getCommonWebFragment());
      this.setupDrawer();
      this.bindDrawerButton();
      // Leaves the overlay gone and touches passing through until something calls showProgress.
      this.hideProgress();
   }

   private final void setupDrawer() {
      // 1 = locked closed: the drawer opens only from code
      this.getBinding().drawerLayout.setDrawerLockMode(1);
      this.getBinding().listView.setAdapter(this.getMenuAdapter());
      this.getBinding().drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
         @Override
         public void onDrawerOpened(@NotNull View drawerView) {
         }

         @Override
         public void onDrawerClosed(@NotNull View drawerView) {
            // Closing the drawer resets every expanded group, so the menu reopens fully collapsed.
            BaseDrawerActivity.this.collapseAllGroups();
         }

         @Override
         public void onDrawerStateChanged(int newState) {
         }

         @Override
         public void onDrawerSlide(@NotNull View drawerView, float slideOffset) {
         }
      });
   }

   public final void closeDrawer() {
      // Checks the right-edge drawer first, so a call while it is already closed does nothing.
      if (this.getBinding().drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
         this.getBinding().drawerLayout.closeDrawer(Gravity.RIGHT);
      }
   }

   public final void collapseAllGroups() {
      // The group count comes from the adapter, not the list view; with zero groups the loop does
      // nothing.
      int groupCount = this.getMenuAdapter().getGroupCount();
      for (int i = 0; i < groupCount; ++i) {
         this.getBinding().listView.collapseGroup(i);
      }
   }

   /**
    * Removing the listener lets touches reach the views below again.
    */
   public final void hideProgress() {
      View view = this.getBinding().progressBar;
      view.setVisibility(View.GONE);
      view = this.getBinding().rootLayout;
      view.setVisibility(View.GONE);
      this.getBinding().rootLayout.setOnTouchListener(null);
   }

   public final void showProgress() {
      View view = this.getBinding().progressBar;
      view.setVisibility(View.VISIBLE);
      view = this.getBinding().rootLayout;
      view.setVisibility(View.VISIBLE);
      // Swallow touches while the progress overlay is shown
      this.getBinding().rootLayout.setOnTouchListener(BaseDrawerActivity::consumeTouch);
   }

   public final void bindDrawerButton() {
      this.getBinding().backButton.setOnClickListener(new android.view.View.OnClickListener() {
         public final void onClick(View view) {
            BaseDrawerActivity.this.closeDrawer();
         }
      });
   }

   /**
    * Wires five footer buttons: first opens the home URL in WebActivity titled with
    * R.string.cymero, second starts MainActivity, third starts LoginActivity, fourth opens
    * settings when logged in and otherwise shows the need-login alert, fifth goes through
    * openVmsOrClause.
    */
   public final void bindFooter(@NotNull ButtonBarBinding footerBinding) {
      footerBinding.secondButton.setOnClickListener(new android.view.View.OnClickListener() {
         public final void onClick(View view) {
            MainActivity.Companion.start(BaseDrawerActivity.this);
         }
      });
      footerBinding.thirdButton.setOnClickListener(new android.view.View.OnClickListener() {
         public final void onClick(View view) {
            LoginActivity.Companion.start(BaseDrawerActivity.this);
         }
      });
      footerBinding.firstButton.setOnClickListener(new android.view.View.OnClickListener() {
         public final void onClick(View view) {
            BaseDrawerActivity activity = BaseDrawerActivity.this;
            String title = activity.getString(R.string.cymero);
            WebActivity.Companion.start(activity, title, LoginConfig.HOME_URL, true);
         }
      });
      footerBinding.fifthButton.setOnClickListener(new android.view.View.OnClickListener() {
         public final void onClick(View view) {
            BaseDrawerActivity.this.openVmsOrClause();
         }
      });
      footerBinding.fourthButton.setOnClickListener(new android.view.View.OnClickListener() {
         public final void onClick(View view) {
            if (DataManager.getUser().isLogin()) {
               SettingActivity.Companion.start(BaseDrawerActivity.this);
            } else {
               String message = BaseDrawerActivity.this.getString(R.string.message_need_login);
               BaseDrawerActivity.this.showAlert(message);
            }
         }
      });
   }

   // Default-argument bridge: bit 1 of mask means the title was omitted
   public static void initHeader$default(BaseDrawerActivity activity, ImageButtonsBinding headerBinding, String title, int mask, Object marker) {
      // Any non-null marker aborts with UnsupportedOperationException before the header is
      // touched.
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initHeader");
      }
      // Example: mask 2 gives 2 & 2 = 2, so null is passed and initHeader leaves the label
      // untouched; mask 0 passes the given title through.
      activity.initHeader(headerBinding, (mask & 2) != 0 ? null : title);
   }

   public final void initHeader(@NotNull ImageButtonsBinding headerBinding, @Nullable String title) {
      // A null title keeps whatever label the header binding already holds, and only the buttons
      // are rebound.
      if (title != null) {
         headerBinding.setLabel(title);
      }

      // The first button acts as back; the second calls openDrawerMenu, the one call in this class
      // that opens the locked drawer.
      headerBinding.firstButton.setOnClickListener(new android.view.View.OnClickListener() {
         public final void onClick(View it) {
            BaseDrawerActivity.this.onBackPressed();
         }
      });
      headerBinding.secondButton.setOnClickListener(new android.view.View.OnClickListener() {
         public final void onClick(View it) {
            BaseDrawerActivity.this.openDrawerMenu();
         }
      });
   }

   public final void openDrawerMenu() {
      Logger2.Companion.log("BaseDrawer", "openDrawerMenu");
      this.getBinding().drawerLayout.openDrawer(Gravity.RIGHT);
   }

   public <T extends ViewDataBinding> T inflateContent(@LayoutRes int layoutId) {
      // Inflates the layout into contentFrame and attaches it there, returning its binding typed
      // by the caller; T is not checked, so a mismatched type fails at the caller's assignment
      // with ClassCastException.
      return DataBindingUtil.inflate(this.getLayoutInflater(), layoutId, this.getBinding().contentFrame, true);
   }

   public final void openVmsOrClause() {
      // Three outcomes: not logged in shows the need-login alert; logged in with the clause agreed
      // starts VMSActivity; logged in without agreement launches ClauseActivity through the
      // inherited result launcher.
      if (DataManager.getUser().isLogin()) {
         if (AppPreferences.clauseAgreement.isAgreed()) {
            VMSActivity.COMPANION.start(this);
         } else {
            Intent intent = new Intent(this, ClauseActivity.class);
            // An existing ClauseActivity is reused.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // CLEAR_TOP also removes any activities stacked above that existing ClauseActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.getResultLauncher().launch(intent);
         }
      } else {
         String message = this.getString(R.string.message_need_login);
         this.showAlert(message);
      }
   }

   private static boolean consumeTouch(View v, MotionEvent event) {
      // Returning true marks every touch as consumed, which is what blocks input behind the
      // overlay.
      return true;
   }
}
