/*
 * Gives each color resource name its integer id: the com_facebook_ colors, the dialog background
 * and grey text, the board line colors with one per player, and three greys for the statistics
 * screen.
 */
package pl.wp.kropki;

/**
 * Each value is 0x7f06 followed by a 16-bit index, and the 13 fields take every index from 0x0000
 * to 0x000c once. The fields are not final, so a reassignment changes the value for every reader.
 */
public final class ColorIds {
  public static int com_facebook_blue=0x7f060000;
  /**
   * The shadow color is 0x7f060002 and the connected text color is 0x7f060001, so this pair is
   * numbered in reverse of its declaration order; every other entry rises with its position.
   */
  public static int com_facebook_usersettingsfragment_connected_shadow_color=0x7f060002;
  public static int com_facebook_usersettingsfragment_connected_text_color=0x7f060001;
  public static int com_facebook_usersettingsfragment_not_connected_text_color=0x7f060003;
  public static int com_facebook_loginview_text_color=0x7f060004;
  public static int app_dialog_background_color=0x7f060005;
  public static int main_text_grey=0x7f060006;
  public static int line_blue=0x7f060007;
  public static int line_player1_blue=0x7f060008;
  public static int line_player2_red=0x7f060009;

  public static int stats_grey_header =0x7f06000a;//header in stats
  public static int stats_grey_divider =0x7f06000b;// divider in stats
  public static int stats_grey_tab_head_div =0x7f06000c;// tab headers divider in stats
}
