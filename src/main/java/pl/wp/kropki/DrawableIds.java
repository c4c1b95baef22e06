/*
 * Gives each drawable resource name its integer id: the com_facebook_ images, board icons with
 * their press and selected states and sel_ selectors, menu and play buttons with pressed forms,
 * number and player label images, board dots and side gradients, arrows, headers, logos, splash
 * and top bar images. Together the values cover 0x7f020000 to 0x7f0200ab with no gaps and no
 * repeats, so the alphabetical run leaves no free number between neighbours for a new name placed
 * in the middle of the alphabet.
 */
package pl.wp.kropki;

/**
 * Every value carries the 0x7f02 prefix, and the numbers rise with the alphabetical order of the
 * names, not with declaration order. For example, close is 0x7f020036 and
 * com_facebook_button_check is 0x7f020037. These are non-final statics, so they are not constant
 * expressions: callers read the current value at run time and cannot use them as switch case
 * labels.
 */
public final class DrawableIds {
  /**
   * The com_facebook_ entries are consecutive in declaration order from 0x7f020037 to 0x7f020055.
   * facebook_icon follows at 0x56, and game_board_dot_blue continues the run at 0x57.
   */
  public static int com_facebook_button_check=0x7f020037;
  public static int com_facebook_button_check_off=0x7f020038;
  public static int com_facebook_button_check_on=0x7f020039;
  public static int com_facebook_button_grey_focused=0x7f02003a;
  public static int com_facebook_button_grey_normal=0x7f02003b;
  public static int com_facebook_button_grey_pressed=0x7f02003c;
  public static int com_facebook_close=0x7f02003d;
  public static int com_facebook_icon=0x7f02003e;
  public static int com_facebook_list_divider=0x7f02003f;
  public static int com_facebook_list_section_header_background=0x7f020040;
  public static int com_facebook_loginbutton_blue=0x7f020041;
  public static int com_facebook_loginbutton_blue_focused=0x7f020042;
  public static int com_facebook_loginbutton_blue_normal=0x7f020043;
  public static int com_facebook_loginbutton_blue_pressed=0x7f020044;
  public static int com_facebook_loginbutton_silver=0x7f020045;
  public static int com_facebook_logo=0x7f020046;
  public static int com_facebook_picker_item_background=0x7f020047;
  public static int com_facebook_picker_list_focused=0x7f020048;
  public static int com_facebook_picker_list_longpressed=0x7f020049;
  public static int com_facebook_picker_list_pressed=0x7f02004a;
  public static int com_facebook_picker_list_selector=0x7f02004b;
  public static int com_facebook_picker_list_selector_background_transition=0x7f02004c;
  public static int com_facebook_picker_list_selector_disabled=0x7f02004d;
  public static int com_facebook_picker_top_button=0x7f02004e;
  public static int com_facebook_place_default_icon=0x7f02004f;
  public static int com_facebook_profile_default_icon=0x7f020050;
  public static int com_facebook_profile_picture_blank_portrait=0x7f020051;
  public static int com_facebook_profile_picture_blank_square=0x7f020052;
  public static int com_facebook_top_background=0x7f020053;
  public static int com_facebook_top_button=0x7f020054;
  public static int com_facebook_usersettingsfragment_background_gradient=0x7f020055;
  public static int facebook_icon=0x7f020056;

  /**
   * Each board icon is five numbers past the previous one (0x00, 0x05, 0x0a, 0x0f), because its
   * four press and selected variants sort directly after it. For example, a4ico is 0x7f020005, its
   * variants take 0x06 to 0x09, and a5ico starts at 0x0a.
   */
  public static int a3ico=0x7f020000;
  public static int a4ico=0x7f020005;
  public static int a5ico=0x7f02000a;
  public static int a6ico=0x7f02000f;

  /**
   * The two backgrounds take 0x14 and 0x15, directly after the last a6 variant at 0x13.
   * big_header_background (0x16) and the arrows, starting at 0x17, follow them.
   */
  public static int background_h=0x7f020014;
  public static int background_v=0x7f020015;

  /**
   * These continue on from header_logo at 0x64. The two ic_ icons take 0x65 and 0x66 and the four
   * kropki_ads_ images take 0x67 to 0x6a. layer_background (0x6b) and the two logos (0x6c, 0x6d)
   * come next, ending just before number1_normal.
   */
  public static int ic_action_search=0x7f020065;
  public static int ic_menu_share=0x7f020066;
  public static int kropki_ads_info=0x7f020067;
  public static int kropki_ads_programtv=0x7f020068;
  public static int kropki_ads_sport=0x7f020069;

  public static int kropki_ads_wptv=0x7f02006a;

  /**
   * Each base button is followed by its _press form at the next number, although most _press
   * fields are declared further down. For example, btn_share is 0x2e and btn_share_press is 0x2f.
   * The whole run, from btn_blue at 0x1c to btn_white_press at 0x35, ends just before close at
   * 0x36.
   */
  public static int btn_blue=0x7f02001c;
  public static int btn_red=0x7f02002a;
  public static int btn_stats=0x7f020030;
  public static int btn_one_player=0x7f020020;
  public static int btn_two_player=0x7f020032;
  public static int btn_share=0x7f02002e;
  public static int btn_rules=0x7f02002c;
  public static int btn_more=0x7f02001e;
  public static int btn_white=0x7f020034;
  public static int btn_white_press=0x7f020035;
  /**
   * The play buttons fill 0x22 to 0x29 in h, h_press, v, v_press order, first for one player and
   * then for two. They sit between btn_one_player_press (0x21) and btn_red (0x2a).
   */
  public static int btn_play_1player_h=0x7f020022;
  public static int btn_play_1player_h_press=0x7f020023;
  public static int btn_play_1player_v=0x7f020024;
  public static int btn_play_1player_v_press=0x7f020025;
  public static int btn_play_2players_h=0x7f020026;
  public static int btn_play_2players_h_press=0x7f020027;
  public static int btn_play_2players_v=0x7f020028;
  public static int btn_play_2players_v_press=0x7f020029;
  public static int layer_background=0x7f02006b;
  /**
   * These two are separate entries, 0x7f0200a5 and 0x7f0200a6. They are distinct from
   * top_bar_background_horizontal and top_bar_background_vertical (0x7f0200a7 and 0x7f0200a8), so
   * switching names selects a different resource.
   */
  public static int top_bar_backgr_h=0x7f0200a5;
  public static int top_bar_backgr_v=0x7f0200a6;
  /**
   * top_bar_logo is 0xa9, after the two top_bar_background entries (0xa7, 0xa8) and before the two
   * shadows. Of those shadows, under_top_bar_shadow_old at 0xab is the highest value in this
   * table.
   */
  public static int top_bar_logo=0x7f0200a9;
  /**
   * Each board's four variants sort as 1player_press, 1player_selected, 2players_press,
   * 2players_selected. So a3's variants take 0x01 to 0x04, directly after a3ico.
   */
  public static int a3ico_1player_press=0x7f020001;
  public static int a3ico_1player_selected=0x7f020002;
  public static int a3ico_2players_press=0x7f020003;
  public static int a3ico_2players_selected=0x7f020004;
  public static int a4ico_1player_press=0x7f020006;
  public static int a4ico_1player_selected=0x7f020007;
  public static int a4ico_2players_press=0x7f020008;
  public static int a4ico_2players_selected=0x7f020009;
  public static int a6ico_1player_press=0x7f020010;
  public static int a6ico_1player_selected=0x7f020011;
  public static int a6ico_2players_press=0x7f020012;
  public static int a6ico_2players_selected=0x7f020013;
  /**
   * The sel_ board entries come in pairs, 1player then 2players: a3 at 0x7f02007f/0x80, a4 at
   * 0x81/0x82, a5 at 0x83/0x84, a6 at 0x85/0x86. The a5 pair is declared after a6 but is numbered
   * between a4 and a6.
   */
  public static int sel_a3_1player=0x7f02007f;
  public static int sel_a3_2players=0x7f020080;
  public static int sel_a4_1player=0x7f020081;
  public static int sel_a4_2players=0x7f020082;
  public static int sel_a6_1player=0x7f020085;
  public static int sel_a6_2players=0x7f020086;
  /**
   * The a5 variants are declared out of place, but their numbers, 0x7f02000b to 0x7f02000e, fall
   * between a5ico (0x0a) and a6ico (0x0f).
   */
  public static int a5ico_1player_press=0x7f02000b;
  public static int a5ico_1player_selected=0x7f02000c;
  public static int a5ico_2players_press=0x7f02000d;
  public static int a5ico_2players_selected=0x7f02000e;
  public static int sel_a5_1player=0x7f020083;
  public static int sel_a5_2players=0x7f020084;

  /**
   * The sel_btn_ entries sort after sel_btn_1 to sel_btn_3 (0x87 to 0x89). Blue is 0x8a, more 0x8b
   * and one_player 0x8c. The four play selectors take 0x8d to 0x90, then red, rules, share, stats,
   * two_players and white take 0x91 to 0x96.
   */
  public static int sel_btn_blue=0x7f02008a;
  public static int sel_btn_one_player=0x7f02008c;
  public static int sel_btn_red=0x7f020091;
  public static int sel_btn_stats=0x7f020094;
  public static int sel_btn_two_players=0x7f020095;
  public static int sel_btn_share=0x7f020093;
  public static int sel_btn_rules=0x7f020092;
  public static int sel_btn_more=0x7f02008b;
  public static int sel_btn_white=0x7f020096;
  /**
   * Within the play selectors the h form sorts first: sel_btn_play1_h is 0x8d and sel_btn_play1_v
   * is 0x8e, the reverse of their declaration.
   */
  public static int sel_btn_play1_v=0x7f02008e;
  public static int sel_btn_play1_h=0x7f02008d;
  public static int sel_btn_play2_v=0x7f020090;
  public static int sel_btn_play2_h=0x7f02008f;

  /**
   * splash_screen_free (0xa3) sits between splash_screen_big_logo (0xa2) and splash_screen_wp_logo
   * (0xa4), although the three are declared apart.
   */
  public static int splash_screen_free=0x7f0200a3;

  /**
   * horizontal (0xa7) is numbered before vertical (0xa8), the reverse of this declaration order.
   */
  public static int top_bar_background_vertical=0x7f0200a8;
  public static int top_bar_background_horizontal=0x7f0200a7;

  public static int btn_one_player_press=0x7f020021;
  public static int btn_two_player_press=0x7f020033;
  public static int btn_share_press=0x7f02002f;
  public static int btn_rules_press=0x7f02002d;
  public static int btn_blue_press=0x7f02001d;
  public static int btn_red_press=0x7f02002b;
  public static int btn_stats_press=0x7f020031;
  public static int btn_more_press=0x7f02001f;
  public static int logo_free=0x7f02006c;
  public static int logo_premium=0x7f02006d;

  /**
   * Each number image has three states, normal, press and selected, in consecutive values. Number
   * n starts at 0x7f02006e plus 3 times (n minus 1), so number3_normal is 0x7f020074.
   */
  public static int number1_normal=0x7f02006e;
  public static int number1_press=0x7f02006f;
  public static int number1_selected=0x7f020070;
  public static int number2_normal=0x7f020071;
  public static int number2_press=0x7f020072;
  public static int number2_selected=0x7f020073;
  public static int number3_normal=0x7f020074;
  public static int number3_press=0x7f020075;
  public static int number3_selected=0x7f020076;

  public static int header_logo=0x7f020064;

  public static int game_board_dot_blue=0x7f020057;
  public static int game_board_dot_empty=0x7f02005a;
  public static int game_board_dot_red=0x7f02005b;

  public static int splash_screen_wp_logo=0x7f0200a4;
  public static int splash_screen_big_logo=0x7f0200a2;

  public static int under_top_bar_shadow=0x7f0200aa;
  public static int under_top_bar_shadow_old=0x7f0200ab;

  /**
   * The two header backgrounds are far apart, small at 0xa1 and big at 0x16, because their names
   * sort far apart.
   */
  public static int small_header_background=0x7f0200a1;
  public static int big_header_background=0x7f020016;

  /**
   * share_icon_facebook, at 0x9d, falls between the stats tab selectors (0x9b, 0x9c) and
   * sheets_gradients (0x9e).
   */
  public static int share_icon_facebook=0x7f02009d;

  /**
   * These are declared 1, 3, 2 but numbered 0x87, 0x89, 0x88, so sel_btn_n is 0x7f020086 plus n.
   */
  public static int sel_btn_1=0x7f020087;
  public static int sel_btn_3=0x7f020089;
  public static int sel_btn_2=0x7f020088;

  /**
   * sheets_gradients is 0x9e. Its _active and _press forms, declared below, are 0x9f and 0xa0,
   * just before small_header_background at 0xa1.
   */
  public static int sheets_gradients=0x7f02009e;
  /**
   * The player label entries sort as active, normal, txt_active, txt_normal. Player 1 uses
   * 0x7f020077 to 0x7f02007a and player 2 uses 0x7b to 0x7e, so normal is numbered after active
   * even though it is declared first.
   */
  public static int player1_label_normal=0x7f020078;
  public static int player2_label_normal=0x7f02007c;
  public static int sheets_gradients_active=0x7f02009f;
  public static int player1_label_active=0x7f020077;
  public static int player2_label_active=0x7f02007b;
  public static int sheets_gradients_press=0x7f0200a0;
  public static int player1_label_txt_normal=0x7f02007a;
  public static int player1_label_txt_active=0x7f020079;
  /**
   * The four selector labels sort player1, player1_txt, player2, player2_txt, at 0x97 to 0x9a. The
   * stats tab selectors then take 0x9b and 0x9c.
   */
  public static int sel_player1_label_txt=0x7f020098;
  public static int sel_player2_label=0x7f020099;
  public static int sel_player1_label=0x7f020097;
  public static int player2_label_txt_normal=0x7f02007e;
  public static int player2_label_txt_active=0x7f02007d;
  public static int sel_player2_label_txt=0x7f02009a;

  /**
   * The dot variants sort blue, blue_1st, blue_last, empty, red, red_1st, red_last, at 0x7f020057
   * to 0x7f02005d. The base dots are declared apart from their suffixed forms.
   */
  public static int game_board_dot_blue_last=0x7f020059;
  public static int game_board_dot_red_last=0x7f02005d;
  public static int game_board_dot_blue_1st=0x7f020058;
  public static int game_board_dot_red_1st=0x7f02005c;

  /**
   * The side gradients follow the dots at 0x5e to 0x62, in base, _b, _l, _r, _t order, the same
   * suffix ordering as the arrows. game_result_background comes next at 0x63.
   */
  public static int game_board_side_gradient=0x7f02005e;
  public static int game_board_side_gradient_l=0x7f020060;
  public static int game_board_side_gradient_r=0x7f020061;
  public static int game_board_side_gradient_t=0x7f020062;
  public static int game_board_side_gradient_b=0x7f02005f;

  public static int game_result_background=0x7f020063;

  public static int close=0x7f020036;

  //stats tabs
  public static int sel_stats_tab=0x7f02009b;
  public static int sel_stats_tab_text=0x7f02009c;

  /**
   * The arrows sort as base, _d, _l, _r, _t, at 0x7f020017 to 0x7f02001b, which is why _r and _t
   * come before _l here.
   */
  public static int blue_arrow=0x7f020017;
  public static int blue_arrow_r=0x7f02001a;
  public static int blue_arrow_t=0x7f02001b;
  public static int blue_arrow_l=0x7f020019;
  public static int blue_arrow_d=0x7f020018;


}
