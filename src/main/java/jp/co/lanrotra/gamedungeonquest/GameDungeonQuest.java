/*
 * Hosts the game as a full-screen Android activity. onCreate configures the window and builds a
 * SurfaceViewMain whose AppSystem gets the display size and the 480x800 reference size. It
 * installs the main scene, the sound set and this activity as the view's three adapters, then
 * prepares billing. Lifecycle and key events go to the view, which plays or pauses music and gets
 * first claim on keys. A purchase looks up the product id through Billing, and only a matching SKU
 * opens the purchase dialog.
 */
package jp.co.lanrotra.gamedungeonquest;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest.scene.SceneMain;
import jp.co.lanrotra.gamedungeonquest.signal.SignalSound;
import jp.game.contents.common.iab.Billing;
import jp.game.contents.common.iab.BillingFlowListener;
import jp.game.contents.common.iab.QuerySkuDetailsResponseListener;
import jp.game.contents.common.system.AppLog;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.SurfaceViewMain;
import jp.game.contents.common.view.adapter.GASAdapter;
import jp.game.contents.common.view.adapter.GSVAdapter;
import jp.game.contents.common.view.adapter.IABAdapter;

/**
 * Implements all three adapter interfaces so setupScene can register this activity with the
 * surface view for each of them.
 */
public class GameDungeonQuest extends Activity
    implements IABAdapter, GASAdapter, GSVAdapter {

  /**
   * @brief 標準（リファレンス）ピクセル(X)
   */
  private final int SCENE_PIXCEL_X = 480;
  /**
   * @brief 標準（リファレンス）ピクセル(Y)
   */
  private final int SCENE_PIXCEL_Y = 800;

  /**
   * @brief サーフェイスビュー
   */
  private SurfaceViewMain surfaceView = null;
  /**
   * Assigned in billingInitialize during onCreate; billingFlowStart uses it with no null check, so
   * it must not run before onCreate.
   */
  private Billing billing;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Window flags and the no-title feature must be set before setContentView, because Android
    // rejects requestFeature once content has been added.
    setupWindow();
    setupScene();
    // surfaceView is only assigned in setupScene, so this call must come after it.
    setContentView(this.surfaceView);
    billingInitialize();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // リソースを解放する
    if (this.surfaceView != null) {
      this.surfaceView.clear();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onResume() {
    super.onResume();
    if(this.surfaceView != null) {
      this.surfaceView.playMusic();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if(this.surfaceView != null) {
      this.surfaceView.pauseMusic();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode,KeyEvent event)
  {
    // The view sees each key first; only keys it does not consume fall through to the default
    // Activity handling.
    if (surfaceView != null && surfaceView.onKeyDown(keyCode, event)) {
      return true;
    }
    return super.onKeyDown(keyCode,event);
  }

  //------------------------------------------------------------------------------------------
  // private
  //------------------------------------------------------------------------------------------

  /**
   * @fn      private void setupWindow()
   * @brief   [private] windowの設定
   * @param   none
   * @return  none
   */
  private void setupWindow()
  {
    Window w = getWindow();
    w.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // The screen does not time out while this window is shown.
    w.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    w.requestFeature(Window.FEATURE_NO_TITLE);
  }

  /**
   * @fn      private void setupScene()
   * @brief   [private] シーン作成・描画設定
   * @param   none
   * @return  none
   */
  private void setupScene()
  {
    //@memo  画面サイズ情報を取得
    DisplayMetrics displayMetrics = new DisplayMetrics();
    this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    // SurfaceViewを生成して、描画シーンを指定
    surfaceView = new SurfaceViewMain(
        GameDungeonQuest.this,
        this,
        new Handler(),new AppSystem(
          GameDungeonQuest.this,
          displayMetrics.widthPixels,
          displayMetrics.heightPixels,
          (float)this.SCENE_PIXCEL_X, (float)this.SCENE_PIXCEL_Y));

   // The scene takes the view's own scene manager, so it can only be built after the view exists.
   this.surfaceView.setScene(new SceneMain(this.surfaceView,this.surfaceView.getSceneMgr()));
   this.surfaceView.setAudio(3,SignalSound.values());
   // The casts pick the setAdapter overload for each interface; without them the call would be
   // ambiguous, since this activity implements all three.
   this.surfaceView.setAdapter((IABAdapter)this);
   this.surfaceView.setAdapter((GASAdapter)this);
   this.surfaceView.setAdapter((GSVAdapter)this);
  }

  //------------------------------------------------------------------------------------------
  // 広告
  //------------------------------------------------------------------------------------------
  @Override
  public void trackEvent(String EventCategory, String EventAction, String EventLabel, long EventValue) {

  }

  //------------------------------------------------------------------------------------------
  // ゲームサービス
  //------------------------------------------------------------------------------------------
  @Override
  public void execBeginUserInitiatedSignIn() {

  }

  public void onSignInFailed() {

  }

  public void onSignInSucceeded() {
  }

  //------------------------------------------------------------------------------------------
  // 課金
  //------------------------------------------------------------------------------------------
  @Override
  public void billingInitialize() {
    this.billing = new Billing();
    this.billing.initialize(this.getApplication());
  }

  @Override
  public void billingFlowStart(String Id, BillingFlowListener Listener) {
    List<String> productIds = new ArrayList<String>();
    productIds.add(Id);

    // Kept in a local because inside the anonymous listener below, this refers to the listener
    // rather than the activity.
    GameDungeonQuest activity = this;

    // リストの商品が販売可能であるかを確認する
    this.billing.querySkuDetails(productIds, new QuerySkuDetailsResponseListener() {
      @Override
      public void onSuccess(List<SkuDetails> skuDetailsList) {
        // Opens the dialog for the first returned SKU whose id equals the requested one; if none
        // matches or the list is empty, nothing is shown and Listener is never called.
        for(SkuDetails sku : skuDetailsList) {
          if(Id.equals(sku.getSku())) {
            // 課金ダイアログを開く
            billing.launchBillingFlow((Activity)activity, sku, Listener);
            break;
          }
        }
      }
      @Override
      public void onFailed(final String Message) {
        // A failed lookup is only logged; Listener is not told.
        AppLog.p(Message);
      }
    });
  }

}
