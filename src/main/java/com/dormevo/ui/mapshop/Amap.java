/*
 * Drives a map page inside a WebView. load configures the WebView and opens the page; every other
 * method builds a JavaScript call on window.amapi as a string and runs it with evaluateJavascript,
 * discarding the result, so those calls act only once a page exposing that object has loaded.
 */
package com.dormevo.ui.mapshop;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dormevo.utils.ScreenUtils;

import java.util.List;

public class Amap {
    private Context mContext;
    private WebView web;

    public Amap(Context context, WebView webView) {
        mContext = context;
        web = webView;
    }

    public void load(String url) {
        String cacheDirPath = mContext.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        web.setInitialScale(getScale());
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setDomStorageEnabled(true);
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        web.getSettings().setGeolocationEnabled(true);
        web.getSettings().setAllowFileAccess(true);
        web.getSettings().setAllowContentAccess(true);
        // Serves cached resources even when stale and uses the network only for resources missing
        // from the cache.
        web.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        web.loadUrl(url);
    }

    private int getScale(){
        // Worked example: a reported width of 960 gives (960 - 10) / 950 = 1.0, so 100 percent; a
        // width of 1440 gives 150.5, truncated by intValue to 150.
        Double val = ((double) (ScreenUtils.getWidthScreen(mContext)-10) / (double) (950));
        val = val * 100d;
        return val.intValue();
    }

    public void reset(){
        web.evaluateJavascript("javascript: " +
                "window.amapi.reset()", null);
    }

    public void clearSelecttion(){
        web.evaluateJavascript("javascript: " +
                "window.amapi.clearSelection()", null);
    }

    public void selectPoi(String code){
        web.evaluateJavascript("javascript: " +
                "window.amapi.selectPoi('"+code+"')", null);
    }

    public void selectServiceByCode(String code){
        // Sends the same selectPoi script as selectPoi does.
        web.evaluateJavascript("javascript: " +
                "window.amapi.selectPoi('"+code+"')", null);
    }

    public void setStartNode(String code){
        web.evaluateJavascript("javascript: " +
                "window.amapi.setStartNode('"+code+"')", null);
    }

    public void showPath(String startNode, String endNode, Boolean isExpress){
        web.evaluateJavascript("javascript: " +
                "window.amapi.showPath('"+startNode+"','"+endNode+"',"+isExpress.toString()+")", null);

    }

    public void focusOnZone(Integer zoneId){
        web.evaluateJavascript("javascript: " +
                "window.amapi.focusOnZone("+zoneId.toString()+")", null);
    }

    public void setDefaultView(List<Double> mapswCoods, List<Double> mapneCoords){
        web.evaluateJavascript("javascript: " +
                "window.amapi.setDefaultView("+mapswCoods.toString()+
                ", "+mapneCoords.toString()+")", null);
    }

    public void setLang(String lang){
        web.evaluateJavascript("javascript: " +
                "window.amapi.setLang('"+lang+"')", null);
    }
}
