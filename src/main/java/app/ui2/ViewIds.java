/*
 * Holds a flat table of named int constants and nothing else: no methods, only public static final
 * fields that other code reads by name. The names are listed in case-sensitive character order.
 * The values rise strictly from the first line to the last, so no two names share a value. All but
 * one are compile-time constants. player_view gets its value in the static block at the end, and
 * that changes how the Java compiler treats it.
 */
package app.ui2;

/**
 * Declared final, so the table cannot be subclassed; every member is a static field, read as
 * ViewIds followed by the name.
 */
public final class ViewIds {
   public static final int accessibility_action_clickable_span = 2131230733;
   /**
    * Because names are sorted as strings, accessibility_custom_action_10 through _19 sit between
    * _1 and _2. The values still run one apart in listing order, from 2131230734 at _0 to
    * 2131230765 at _9. The digit in a name therefore does not give its offset from _0: _2 is
    * 2131230746, twelve above _0.
    */
   public static final int accessibility_custom_action_0 = 2131230734;
   public static final int accessibility_custom_action_1 = 2131230735;
   public static final int accessibility_custom_action_10 = 2131230736;
   public static final int accessibility_custom_action_11 = 2131230737;
   public static final int accessibility_custom_action_12 = 2131230738;
   public static final int accessibility_custom_action_13 = 2131230739;
   public static final int accessibility_custom_action_14 = 2131230740;
   public static final int accessibility_custom_action_15 = 2131230741;
   public static final int accessibility_custom_action_16 = 2131230742;
   public static final int accessibility_custom_action_17 = 2131230743;
   public static final int accessibility_custom_action_18 = 2131230744;
   public static final int accessibility_custom_action_19 = 2131230745;
   public static final int accessibility_custom_action_2 = 2131230746;
   public static final int accessibility_custom_action_20 = 2131230747;
   public static final int accessibility_custom_action_21 = 2131230748;
   public static final int accessibility_custom_action_22 = 2131230749;
   public static final int accessibility_custom_action_23 = 2131230750;
   public static final int accessibility_custom_action_24 = 2131230751;
   public static final int accessibility_custom_action_25 = 2131230752;
   public static final int accessibility_custom_action_26 = 2131230753;
   public static final int accessibility_custom_action_27 = 2131230754;
   public static final int accessibility_custom_action_28 = 2131230755;
   public static final int accessibility_custom_action_29 = 2131230756;
   public static final int accessibility_custom_action_3 = 2131230757;
   public static final int accessibility_custom_action_30 = 2131230758;
   public static final int accessibility_custom_action_31 = 2131230759;
   public static final int accessibility_custom_action_4 = 2131230760;
   public static final int accessibility_custom_action_5 = 2131230761;
   public static final int accessibility_custom_action_6 = 2131230762;
   public static final int accessibility_custom_action_7 = 2131230763;
   public static final int accessibility_custom_action_8 = 2131230764;
   public static final int accessibility_custom_action_9 = 2131230765;
   /**
    * action0 precedes action_bar because a digit sorts before the underscore in character order;
    * the same rule puts listMode ahead of list_item further down.
    */
   public static final int action0 = 2131230766;
   public static final int action_bar = 2131230767;
   public static final int action_bar_activity_content = 2131230768;
   public static final int action_bar_container = 2131230769;
   public static final int action_bar_root = 2131230770;
   public static final int action_bar_spinner = 2131230771;
   public static final int action_bar_subtitle = 2131230772;
   public static final int action_bar_title = 2131230773;
   public static final int action_container = 2131230774;
   public static final int action_context_bar = 2131230775;
   public static final int action_divider = 2131230776;
   /**
    * The value skips one here, 2131230776 for action_divider and then 2131230778, so adjacent
    * names are not always one apart. Code that derived one constant by adding an offset to another
    * would land on a value no name here holds.
    */
   public static final int action_image = 2131230778;
   public static final int action_menu_divider = 2131230779;
   public static final int action_menu_presenter = 2131230780;
   public static final int action_mode_bar = 2131230781;
   public static final int action_mode_bar_stub = 2131230782;
   public static final int action_mode_close_button = 2131230783;
   public static final int action_text = 2131230784;
   /**
    * actions follows action_text because the underscore sorts before the letter s.
    */
   public static final int actions = 2131230787;
   public static final int activity_chooser_view_content = 2131230788;
   public static final int add = 2131230794;
   public static final int alertTitle = 2131230795;
   public static final int always = 2131230802;
   public static final int async = 2131230803;
   public static final int blocking = 2131230808;
   public static final int bottom = 2131230809;
   public static final int buttonPanel = 2131230815;
   public static final int cancel_action = 2131230816;
   public static final int checkbox = 2131230833;
   public static final int checked = 2131230834;
   public static final int chronometer = 2131230835;
   public static final int content = 2131230840;
   public static final int contentPanel = 2131230841;
   public static final int custom = 2131230844;
   public static final int customPanel = 2131230845;
   public static final int decor_content_parent = 2131230846;
   public static final int default_activity_button = 2131230847;
   public static final int dialog_button = 2131230854;
   public static final int edit_query = 2131230859;
   public static final int end = 2131230860;
   public static final int end_padder = 2131230861;
   /**
    * The twenty-four exo_ names from here to exo_vr form an unbroken run, 2131230866 to
    * 2131230889, each one above the last. expand_activities_button then jumps to 2131230910.
    */
   public static final int exo_ad_overlay = 2131230866;
   public static final int exo_artwork = 2131230867;
   public static final int exo_buffering = 2131230868;
   public static final int exo_content_frame = 2131230869;
   public static final int exo_controller = 2131230870;
   public static final int exo_controller_placeholder = 2131230871;
   public static final int exo_duration = 2131230872;
   public static final int exo_error_message = 2131230873;
   public static final int exo_ffwd = 2131230874;
   public static final int exo_next = 2131230875;
   public static final int exo_overlay = 2131230876;
   public static final int exo_pause = 2131230877;
   public static final int exo_play = 2131230878;
   public static final int exo_position = 2131230879;
   public static final int exo_prev = 2131230880;
   public static final int exo_progress = 2131230881;
   public static final int exo_progress_placeholder = 2131230882;
   public static final int exo_repeat_toggle = 2131230883;
   public static final int exo_rew = 2131230884;
   public static final int exo_shuffle = 2131230885;
   public static final int exo_shutter = 2131230886;
   public static final int exo_subtitles = 2131230887;
   public static final int exo_track_selection_view = 2131230888;
   public static final int exo_vr = 2131230889;
   public static final int expand_activities_button = 2131230910;
   public static final int expanded_menu = 2131230911;
   public static final int fill = 2131230912;
   public static final int fit = 2131230916;
   public static final int fixed_height = 2131230920;
   public static final int fixed_width = 2131230921;
   public static final int forever = 2131230922;
   public static final int group_divider = 2131230925;
   public static final int home = 2131230928;
   public static final int icon = 2131230931;
   public static final int icon_group = 2131230932;
   public static final int image = 2131230936;
   public static final int info = 2131230947;
   public static final int italic = 2131230949;
   public static final int item_touch_helper_previous_elevation = 2131230950;
   public static final int left = 2131230956;
   public static final int line1 = 2131230957;
   public static final int line3 = 2131230958;
   public static final int listMode = 2131230959;
   public static final int list_item = 2131230960;
   /**
    * The step from list_item (2131230960) to media_actions (2131231017) is the widest in the
    * table; only the increasing order holds across it.
    */
   public static final int media_actions = 2131231017;
   public static final int message = 2131231018;
   public static final int multiply = 2131231023;
   public static final int never = 2131231031;
   public static final int none = 2131231032;
   public static final int normal = 2131231033;
   public static final int notification_background = 2131231034;
   public static final int notification_main_column = 2131231035;
   public static final int notification_main_column_container = 2131231036;
   public static final int off = 2131231037;
   public static final int on = 2131231038;
   public static final int parentPanel = 2131231044;
   /**
    * player_view is a blank final: it has no initializer here and receives 2131231048 in the
    * static block. That value keeps it between parentPanel (2131231044) and progress_circular
    * (2131231051). Unlike its neighbours, it is not a constant variable under the Java rules. So
    * it cannot appear as a case label in a switch, and other classes read it from this class at
    * run time instead of having the number copied into their own code.
    */
   public static final int player_view;
   public static final int progress_circular = 2131231051;
   public static final int progress_horizontal = 2131231052;
   public static final int radio = 2131231055;
   public static final int right = 2131231066;
   public static final int right_icon = 2131231067;
   public static final int right_side = 2131231068;
   public static final int screen = 2131231079;
   public static final int scrollIndicatorDown = 2131231081;
   public static final int scrollIndicatorUp = 2131231082;
   public static final int scrollView = 2131231083;
   public static final int search_badge = 2131231086;
   public static final int search_bar = 2131231087;
   public static final int search_button = 2131231088;
   public static final int search_close_btn = 2131231089;
   public static final int search_edit_frame = 2131231090;
   public static final int search_go_btn = 2131231091;
   public static final int search_mag_icon = 2131231093;
   public static final int search_plate = 2131231094;
   public static final int search_src_text = 2131231095;
   public static final int search_voice_btn = 2131231097;
   public static final int select_dialog_listview = 2131231098;
   public static final int shortcut = 2131231101;
   public static final int spacer = 2131231110;
   public static final int spherical_view = 2131231111;
   public static final int split_action_bar = 2131231112;
   public static final int src_atop = 2131231115;
   public static final int src_in = 2131231116;
   public static final int src_over = 2131231117;
   public static final int start = 2131231119;
   public static final int status_bar_latest_event_content = 2131231120;
   public static final int submenuarrow = 2131231122;
   public static final int submit_area = 2131231123;
   public static final int surface_view = 2131231127;
   public static final int tabMode = 2131231128;
   /**
    * The eight tag_ names run unbroken from 2131231130 to 2131231137. text continues the run at
    * 2131231138, through textSpacerNoTitle at 2131231141.
    */
   public static final int tag_accessibility_actions = 2131231130;
   public static final int tag_accessibility_clickable_spans = 2131231131;
   public static final int tag_accessibility_heading = 2131231132;
   public static final int tag_accessibility_pane_title = 2131231133;
   public static final int tag_screen_reader_focusable = 2131231134;
   public static final int tag_transition_group = 2131231135;
   public static final int tag_unhandled_key_event_manager = 2131231136;
   public static final int tag_unhandled_key_listeners = 2131231137;
   public static final int text = 2131231138;
   public static final int text2 = 2131231139;
   public static final int textSpacerNoButtons = 2131231140;
   public static final int textSpacerNoTitle = 2131231141;
   public static final int texture_view = 2131231148;
   public static final int time = 2131231149;
   public static final int title = 2131231150;
   public static final int titleDividerNoCustom = 2131231151;
   public static final int title_template = 2131231153;
   public static final int top = 2131231155;
   public static final int topPanel = 2131231156;
   /**
    * unchecked jumps from topPanel's 2131231156 to 2131231182; as elsewhere, only the order of the
    * values and their distinctness can be read from the table.
    */
   public static final int unchecked = 2131231182;
   public static final int uniform = 2131231183;
   public static final int up = 2131231185;
   public static final int when_playing = 2131231192;
   public static final int wrap_content = 2131231196;
   /**
    * zoom closes the table with the largest value, 2131231197. A name placed after it in character
    * order would need a larger value to keep the rising order.
    */
   public static final int zoom = 2131231197;

   static {
      // This static initializer runs once, when the class is first initialized, before any outside
      // read of player_view completes. Java requires a blank static final to be assigned exactly
      // once, so removing this line or adding a second assignment is a compile error. Moving the
      // value into the field's declaration would make player_view a compile-time constant like the
      // others, usable as a switch label.
      player_view = 2131231048;
   }
}
