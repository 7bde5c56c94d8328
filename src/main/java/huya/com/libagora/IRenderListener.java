package huya.com.libagora;

/**
 * Told when the local link view starts and finishes rendering its first frame.
 */
public interface IRenderListener {

    void onRenderFirstFrameStart();

    void onRenderFirstFrameEnd();
}
