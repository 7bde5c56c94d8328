package huya.com.libagora;

/**
 * Makes instances of T for the streamer side; the app injects one (see StreamerInstanceInjector).
 */
public interface InstanceFactory<T> {
}
