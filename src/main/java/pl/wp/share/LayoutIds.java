/*
 * Integer resource identifiers for layouts, one public static field per layout name;
 * ShareItemAdapter inflates simple_icon_list_item from here for each share row it has to create.
 */
package pl.wp.share;

public final class LayoutIds {
	public static int ad_toaster_wrapper = 2130903040;
	public static int ad_wrapper = 2130903041;
	public static int com_facebook_friendpickerfragment = 2130903042;
	public static int com_facebook_login_activity_layout = 2130903043;
	public static int com_facebook_picker_activity_circle_row = 2130903044;
	public static int com_facebook_picker_checkbox = 2130903045;
	public static int com_facebook_picker_image = 2130903046;
	public static int com_facebook_picker_list_row = 2130903047;
	public static int com_facebook_picker_list_section_header = 2130903048;
	public static int com_facebook_picker_search_box = 2130903049;
	public static int com_facebook_picker_title_bar = 2130903050;
	public static int com_facebook_picker_title_bar_stub = 2130903051;
	public static int com_facebook_placepickerfragment = 2130903052;
	public static int com_facebook_placepickerfragment_list_row = 2130903053;
	public static int com_facebook_usersettingsfragment = 2130903054;
	public static int confirm_exit_dialog = 2130903055;
	public static int dialog = 2130903056;
	public static int game = 2130903057;
	public static int main_menu = 2130903058;
	public static int main_splash = 2130903059;
	public static int more = 2130903060;
	public static int player1_menu = 2130903061;
	public static int players2_menu = 2130903062;
	public static int settings = 2130903063;
	/**
	 * Inflated by ShareItemAdapter.getView whenever no recycled row is passed in. The layout must
	 * contain a TextView with id list_item_text and an ImageView with id list_item_icon, because
	 * getView casts the looked-up views to those types and then calls setText and setImageDrawable
	 * on them.
	 */
	public static int simple_icon_list_item = 2130903064;
	public static int statistics = 2130903065;
	public static int top_bar = 2130903066;
	public static int top_bar_simple = 2130903067;
	public static int top_bar_w_shadow = 2130903068;
	public static int web_view = 2130903069;
}
