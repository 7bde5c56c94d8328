package huya.com.libagora;

/**
 * The beauty filter of the streamer's camera picture, made by the injected InstanceFactory.
 */
public class BeautyKitFilter {
}
