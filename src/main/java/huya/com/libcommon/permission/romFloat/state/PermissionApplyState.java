/*
 * One process-wide dialog state, read and written through static synchronized accessors; it starts
 * as STATE_NO (-1) and each setDialogState call overwrites it.
 */
package huya.com.libcommon.permission.romFloat.state;

public class PermissionApplyState {

    public static final int STATE_CANCEL_PERMISSION = 0;
    public static final int STATE_OPEN_PERMISSION = 1;
    public static final int STATE_NO = -1;

    private volatile static int mDialogState = STATE_NO;

    public static synchronized void setDialogState(int state){
        mDialogState = state;
    }

    public static synchronized int getDialogState(){
        return mDialogState;
    }
}
