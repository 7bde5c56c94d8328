/*
 * Callback contract for a permission request, with one method per outcome, each receiving the
 * target object and the permissions involved.
 */
package huya.com.anotation;

public interface OnGrantedListener<T> {

    void onGranted(T obj, String[] permissions);

    void onDenied(T obj, String[] permissions);

    void onRationaleShown(T obj, String[] permissions);

    void onNeverAskAgain(T obj, String[] permissions);
}
