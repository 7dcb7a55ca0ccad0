package com.mibevia.baseactivity;

/** Auto-generated resource identifiers. */
@SuppressWarnings("all")
public final class R {

  public static final class drawable {
    public static final int ic_action_search=0x7f020037;
    public static final int ic_launcher=0x7f020038;
  }
  public static final class id {
    public static final int container=0x7f07002c;
    public static final int loadingPopup=0x7f070008;
    public static final int loadingPopup_message=0x7f07002d;
    public static final int loading_popup_background=0x7f07002b;
    public static final int mainView=0x7f070009;
    public static final int popupContainer=0x7f07000b;
    public static final int preloader=0x7f070007;
    public static final int preloader_message=0x7f070041;
    public static final int preloader_progressBar=0x7f070042;
    public static final int progressBar1=0x7f07002e;
    public static final int screenContainer=0x7f07000a;
  }
  public static final class layout {
    public static final int activity_layout=0x7f030000;
    public static final int loading_popup=0x7f030012;
    public static final int preloader_screen=0x7f030015;
  }
  public static final class string {
    public static final int almost_done=0x7f050001;
    public static final int app_name=0x7f050000;
  }
  public static final class style {
    public static final int AppBaseTheme=0x7f060000;
    public static final int AppTheme=0x7f060001;
  }
}
