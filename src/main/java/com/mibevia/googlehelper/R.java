package com.mibevia.googlehelper;

public final class R {
    public static final class attr {
        public static final int cameraBearing=0x7f010013;
        public static final int cameraTargetLat=0x7f010014;
        public static final int cameraTargetLng=0x7f010015;
        public static final int cameraTilt=0x7f010016;
        public static final int cameraZoom=0x7f010017;
        /**  Specifies the type of map to display. 
         <p>May be an integer value, such as "<code>1</code>".
         */
        public static final int mapType=0x7f010012;
        /**  Sets the compass to be enabled or disabled. 
         <p>May be a boolean value, such as "<code>true</code>" or "<code>false</code>".
         */
        public static final int uiCompass=0x7f010018;
        /**  Sets the rotate gesture to be enabled or disabled. 
         <p>May be a boolean value, such as "<code>true</code>" or "<code>false</code>".
         */
        public static final int uiRotateGestures=0x7f010019;
        /**  Sets the scroll gesture to be enabled or disabled. 
         <p>May be a boolean value, such as "<code>true</code>" or "<code>false</code>".
         */
        public static final int uiScrollGestures=0x7f01001a;
        /**  Sets the tilt gesture to be enabled or disabled. 
         <p>May be a boolean value, such as "<code>true</code>" or "<code>false</code>".
         */
        public static final int uiTiltGestures=0x7f01001b;
        /**  Sets the zoom controls to be enabled or disabled. 
         <p>May be a boolean value, such as "<code>true</code>" or "<code>false</code>".
         */
        public static final int uiZoomControls=0x7f01001c;
        /**  Sets the zoom gesture to be enabled or disabled. 
         <p>May be a boolean value, such as "<code>true</code>" or "<code>false</code>".
         */
        public static final int uiZoomGestures=0x7f01001d;
        public static final int useViewLifecycle=0x7f01001e;
        public static final int zOrderOnTop=0x7f01001f;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f08000e;
        public static final int common_signin_btn_dark_text_default=0x7f080005;
        public static final int common_signin_btn_dark_text_disabled=0x7f080007;
        public static final int common_signin_btn_dark_text_focused=0x7f080008;
        public static final int common_signin_btn_dark_text_pressed=0x7f080006;
        public static final int common_signin_btn_default_background=0x7f08000d;
        public static final int common_signin_btn_light_text_default=0x7f080009;
        public static final int common_signin_btn_light_text_disabled=0x7f08000b;
        public static final int common_signin_btn_light_text_focused=0x7f08000c;
        public static final int common_signin_btn_light_text_pressed=0x7f08000a;
        public static final int common_signin_btn_text_dark=0x7f080019;
        public static final int common_signin_btn_text_light=0x7f08001a;
    }
    public static final class drawable {
        public static final int common_signin_btn_icon_dark=0x7f02001f;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020020;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020021;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020022;
        public static final int common_signin_btn_icon_disabled_light=0x7f020023;
        public static final int common_signin_btn_icon_focus_dark=0x7f020024;
        public static final int common_signin_btn_icon_focus_light=0x7f020025;
        public static final int common_signin_btn_icon_light=0x7f020026;
        public static final int common_signin_btn_icon_normal_dark=0x7f020027;
        public static final int common_signin_btn_icon_normal_light=0x7f020028;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020029;
        public static final int common_signin_btn_icon_pressed_light=0x7f02002a;
        public static final int common_signin_btn_text_dark=0x7f02002b;
        public static final int common_signin_btn_text_disabled_dark=0x7f02002c;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02002d;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02002e;
        public static final int common_signin_btn_text_disabled_light=0x7f02002f;
        public static final int common_signin_btn_text_focus_dark=0x7f020030;
        public static final int common_signin_btn_text_focus_light=0x7f020031;
        public static final int common_signin_btn_text_light=0x7f020032;
        public static final int common_signin_btn_text_normal_dark=0x7f020033;
        public static final int common_signin_btn_text_normal_light=0x7f020034;
        public static final int common_signin_btn_text_pressed_dark=0x7f020035;
        public static final int common_signin_btn_text_pressed_light=0x7f020036;
        public static final int ic_action_search=0x7f020037;
        public static final int ic_launcher=0x7f020038;
    }
    public static final class id {
        public static final int container=0x7f07002c;
        /**  The map will be in hybrid mode.  */
        public static final int hybrid=0x7f070006;
        public static final int loadingPopup=0x7f070008;
        public static final int loadingPopup_message=0x7f07002d;
        public static final int loading_popup_background=0x7f07002b;
        public static final int mainView=0x7f070009;
        /**  No base map layer. */
        public static final int none=0x7f070003;
        /**  The map will be in normal mode.  */
        public static final int normal=0x7f070001;
        public static final int popupContainer=0x7f07000b;
        public static final int preloader=0x7f070007;
        public static final int preloader_message=0x7f070041;
        public static final int preloader_progressBar=0x7f070042;
        public static final int progressBar1=0x7f07002e;
        /**  The map will be in satellite mode.  */
        public static final int satellite=0x7f070004;
        public static final int screenContainer=0x7f07000a;
        /**  The map will be in terrain mode.  */
        public static final int terrain=0x7f070005;
    }
    public static final class layout {
        public static final int activity_layout=0x7f030000;
        public static final int loading_popup=0x7f030012;
        public static final int preloader_screen=0x7f030015;
    }
    public static final class string {
        public static final int almost_done=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int auth_client_availability_notification_title=0x7f050036;
        public static final int auth_client_play_services_err_notification_msg=0x7f050037;
        public static final int auth_client_requested_by_msg=0x7f050038;
        public static final int common_google_play_services_enable_button=0x7f05002d;
        public static final int common_google_play_services_enable_text=0x7f05002c;
        public static final int common_google_play_services_enable_title=0x7f05002b;
        public static final int common_google_play_services_install_button=0x7f05002a;
        public static final int common_google_play_services_install_text_phone=0x7f050028;
        public static final int common_google_play_services_install_text_tablet=0x7f050029;
        public static final int common_google_play_services_install_title=0x7f050027;
        public static final int common_google_play_services_unknown_issue=0x7f050030;
        public static final int common_google_play_services_unsupported_text=0x7f050032;
        public static final int common_google_play_services_unsupported_title=0x7f050031;
        public static final int common_google_play_services_update_button=0x7f050033;
        public static final int common_google_play_services_update_text=0x7f05002f;
        public static final int common_google_play_services_update_title=0x7f05002e;
        public static final int common_signin_button_text=0x7f050034;
        public static final int common_signin_button_text_long=0x7f050035;
        public static final int location_client_ulr_inactive_age_under_13=0x7f050039;
        public static final int location_client_ulr_inactive_age_unknown=0x7f05003a;
        public static final int location_client_ulr_inactive_unknown_restriction=0x7f05003b;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        /**  Application theme. 
    	<p>All customizations that are NOT specific to a particular API-level can go here.
 */
        public static final int AppTheme=0x7f060001;
    }
    public static final class styleable {
        /** Attributes that can be used with a MapAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MapAttrs_cameraBearing com.mibevia.googlehelper:cameraBearing}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLat com.mibevia.googlehelper:cameraTargetLat}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLng com.mibevia.googlehelper:cameraTargetLng}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTilt com.mibevia.googlehelper:cameraTilt}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraZoom com.mibevia.googlehelper:cameraZoom}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_mapType com.mibevia.googlehelper:mapType}</code></td><td> Specifies the type of map to display. </td></tr>
           <tr><td><code>{@link #MapAttrs_uiCompass com.mibevia.googlehelper:uiCompass}</code></td><td> Sets the compass to be enabled or disabled. </td></tr>
           <tr><td><code>{@link #MapAttrs_uiRotateGestures com.mibevia.googlehelper:uiRotateGestures}</code></td><td> Sets the rotate gesture to be enabled or disabled. </td></tr>
           <tr><td><code>{@link #MapAttrs_uiScrollGestures com.mibevia.googlehelper:uiScrollGestures}</code></td><td> Sets the scroll gesture to be enabled or disabled. </td></tr>
           <tr><td><code>{@link #MapAttrs_uiTiltGestures com.mibevia.googlehelper:uiTiltGestures}</code></td><td> Sets the tilt gesture to be enabled or disabled. </td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomControls com.mibevia.googlehelper:uiZoomControls}</code></td><td> Sets the zoom controls to be enabled or disabled. </td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomGestures com.mibevia.googlehelper:uiZoomGestures}</code></td><td> Sets the zoom gesture to be enabled or disabled. </td></tr>
           <tr><td><code>{@link #MapAttrs_useViewLifecycle com.mibevia.googlehelper:useViewLifecycle}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_zOrderOnTop com.mibevia.googlehelper:zOrderOnTop}</code></td><td></td></tr>
           </table>
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015,
            0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019,
            0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d,
            0x7f01001e, 0x7f01001f
        };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        /**  Specifies the type of map to display. 
         <p>May be an integer value, such as "<code>1</code>".
	 <p>Must be one of the following constant values.</p>
	 <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <colgroup align="left" />
	 <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
	 <tr><td><code>none</code></td><td>0</td><td>No base map layer. </td></tr>
	 <tr><td><code>normal</code></td><td>1</td><td>The map will be in normal mode. </td></tr>
	 <tr><td><code>satellite</code></td><td>2</td><td>The map will be in satellite mode. </td></tr>
	 <tr><td><code>terrain</code></td><td>3</td><td>The map will be in terrain mode. </td></tr>
	 <tr><td><code>hybrid</code></td><td>4</td><td>The map will be in hybrid mode. </td></tr>
	 </table>
         
         @attr name com.mibevia.googlehelper:mapType
         */
        public static final int MapAttrs_mapType = 0;
        /**  Sets the compass to be enabled or disabled. 
         <p>May be a boolean value, such as "<code>true</code>" or "<code>false</code>".
         
         @attr name com.mibevia.googlehelper:uiCompass
         */
        public static final int MapAttrs_uiCompass = 6;
        /**  Sets the rotate gesture to be enabled or disabled. 
         <p>May be a boolean value, such as "<code>true</code>" or "<code>false</code>".
         
         @attr name com.mibevia.googlehelper:uiRotateGestures
         */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**  Sets the scroll gesture to be enabled or disabled. 
         <p>May be a boolean value, such as "<code>true</code>" or "<code>false</code>".
         
         @attr name com.mibevia.googlehelper:uiScrollGestures
         */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**  Sets the tilt gesture to be enabled or disabled. 
         <p>May be a boolean value, such as "<code>true</code>" or "<code>false</code>".
         
         @attr name com.mibevia.googlehelper:uiTiltGestures
         */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**  Sets the zoom controls to be enabled or disabled. 
         <p>May be a boolean value, such as "<code>true</code>" or "<code>false</code>".
         
         @attr name com.mibevia.googlehelper:uiZoomControls
         */
        public static final int MapAttrs_uiZoomControls = 10;
        /**  Sets the zoom gesture to be enabled or disabled. 
         <p>May be a boolean value, such as "<code>true</code>" or "<code>false</code>".
         
         @attr name com.mibevia.googlehelper:uiZoomGestures
         */
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    };
}
