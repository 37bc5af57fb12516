/*
 * Hosts the Unity game screen and ties the app's ad and analytics calls to its lifecycle. onCreate
 * starts analytics, then Ads with this activity, then builds a floating menu; Ads.onPause,
 * onResume and onDestroy follow the matching callbacks, and the back key goes to Ads.exitGame
 * instead of closing the activity. The floating menu has three entries built from menuTitles and
 * menuIcons by index, and a click shows a dialog: plain text for the first entry, a WebView page
 * for the other two.
 */
package com.zenbevio.ads;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.jacky.floatview.FloatItem;
import com.jacky.floatview.FloatMenu;
import com.jacky.floatview.FloatMenuView;
import com.beldano.ntmnq.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;

public class MainActivity extends UnityPlayerActivity {
    private Dialog menuDialog;
    /**
     * Filled by setupFloatMenu; because the list is a field, a second call would append a second
     * set of entries.
     */
    ArrayList<FloatItem> menuItems = new ArrayList<FloatItem>();
    /**
     * Parallel to menuIcons; the build loop runs over menuIcons.length, so this array must be at
     * least as long.
     */
    private String[] menuTitles = new String[]{"联系客服", "隐私政策", "用户协议"};
    private int[] menuIcons = new int[]{R.mipmap.yw_menu_account, R.mipmap.yw_menu_fb, R.mipmap.yw_menu_msg};

    private void setupFloatMenu() {
        for (int i = 0; i < menuIcons.length; i++) {
            // Each item's last argument is its 1-based position as text, "1" to "3".
            menuItems.add(new FloatItem(menuTitles[i], Color.WHITE, -1728053248, BitmapFactory.decodeResource(getResources(), menuIcons[i]), String.valueOf(i + 1)));
        }
        FloatMenu.Builder menu = new FloatMenu.Builder();
        menu.setActivity(this);
        menu.setLogo(BitmapFactory.decodeResource(getResources(), R.drawable.menu));  //设置菜单按钮的图标

        menu.setLogoBackgroundEnabled(true);
        menu.setMenuColor(Color.WHITE);
        menu.setMenuBackground(getResources().getDrawable(R.drawable.yw_menu_bg));  //设置菜单项界面的背景

        menu.setItems(menuItems);  //设置菜单项的内容

        menu.setLocation(1);
        // The menu stays open after an item is clicked.
        menu.setHideOnClick(false);  //设置点击后不隐藏

//set onclick listener
        menu.show(new FloatMenuView.OnMenuClickListener() {
            @Override
            public void onItemClick(int position, String button) {
                AlertDialog.Builder dialogBuilder = null;
                // position is 0-based and matches the array index used to build the items, so 0 is
                // the first title.
                if (position == 0) {
                    dialogBuilder = new AlertDialog.Builder(MainActivity.this).setTitle(button).setMessage("support@contact.example");
                } else if (position == 1) {
                    LayoutInflater inflater = LayoutInflater.from(MainActivity.this.getApplicationContext());
                    View layout = inflater.inflate(R.layout.dialog_float, null);
                    dialogBuilder = new AlertDialog.Builder(MainActivity.this).setView(layout);
                    TextView title = layout.findViewById(R.id.title);
                    title.setText(button);
                    WebView webView = layout.findViewById(R.id.webview);
                    // Both page branches use the same settings, with JavaScript and file access
                    // on, and differ only in the URL loaded.
                    WebSettings webSettings = webView.getSettings();
                    webSettings.setAllowUniversalAccessFromFileURLs(true);
                    webSettings.setAllowFileAccess(true);
                    webSettings.setUseWideViewPort(true);//设置webview推荐使用的窗口。使用html的"viewport"标签
                    webSettings.setSupportZoom(true);
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setSupportZoom(true);//设置支持缩放
                    webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
                    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    webView.loadUrl("https://www.app-docs.example/privacy/policy-game.html");
                } else if (position == 2) {
                    LayoutInflater inflater = LayoutInflater.from(MainActivity.this.getApplicationContext());
                    View layout = inflater.inflate(R.layout.dialog_float, null);
                    dialogBuilder = new AlertDialog.Builder(MainActivity.this).setView(layout);

                    TextView title = layout.findViewById(R.id.title);
                    title.setText(button);
                    WebView webView = layout.findViewById(R.id.webview);
                    WebSettings webSettings = webView.getSettings();
                    webSettings.setAllowUniversalAccessFromFileURLs(true);
                    webSettings.setUseWideViewPort(true);//设置webview推荐使用的窗口。使用html的"viewport"标签
                    webSettings.setAllowFileAccess(true);
                    webSettings.setSupportZoom(true);
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setSupportZoom(true);//设置支持缩放
                    webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
                    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    webView.loadUrl("https://www.app-docs.example/privacy/protocol.html");
                }
                // Any position other than 0-2 leaves dialogBuilder null and this line throws.
                menuDialog = dialogBuilder.setCancelable(true).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();//关闭之后就消失
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();//关闭之后就消失
                    }
                }).create();
                menuDialog.show();
            }

            @Override
            public void dismiss() {
            }
        });

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Analytics starts before Ads.init, and the floating menu is built last, once the activity
        // and ads are set up.
        initUmengAnalytics();

        Ads.init(this);
        setupFloatMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true without adding any items.
        return true;
    }

    @Override
    public void onDestroy() {
        Ads.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key, so the default handling that would finish the
        // activity never runs and Ads.exitGame handles leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Ads.exitGame();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        Ads.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Ads.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * preInit runs before init; the page mode is set to automatic so screens are tracked without
     * manual calls.
     */
    private void initUmengAnalytics() {
        /*
         * SDK预初始化函数
         */
        UMConfigure.preInit(this, null, null);

        /*
         * 友盟SDK正式初始化函数
         */
        UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, "");

        /*
         * 统计页面的方式
         */
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
