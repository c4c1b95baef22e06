/*
 * The three share channels a dialog row can stand for; ShareDialogs maps error classes onto them.
 */
package pl.wp.share;

public enum ShareType {
        
    FACEBOOK,
    
    MAIL,
    
    SMS
}
