/*
 * Checks DependencyProperty, a value holder whose observers subscribe through RxJava. A new
 * subscriber first gets the current value, if there is one, and then each change. An equal value
 * is sent again only when setPropertiesValue gets true as its second argument. A null value is
 * stored but not sent, and disposing a subscription stops delivery but not storage.
 */
package huya.com.libcommon.bind;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The observable values that the living room's views follow (LivingRoomManager, GiftSelected).
 */
public class DependencyPropertyTest {

    @Test
    public void observersGetTheCurrentValueAndEachChangeOnce() {
        // create() starts with no value, so getPropertiesValue returns null.
        DependencyProperty<Integer> viewers = DependencyProperty.create();
        assertNull(viewers.getPropertiesValue());

        viewers.setPropertiesValue(5);
        List<Integer> seen = new ArrayList<>();
        // The subscription comes after 5 was set, so 5 is delivered at once.
        Disposable d = viewers.subscribe(seen::add);

        // Traced: 5 again is equal and is not sent, 6 is sent, and 6 with true is sent again
        // though equal, so seen is 5, 6, 6. The 7 comes after dispose and is only stored.
        viewers.setPropertiesValue(5);
        viewers.setPropertiesValue(6);
        viewers.setPropertiesValue(6, true);
        d.dispose();
        viewers.setPropertiesValue(7);

        assertEquals(java.util.Arrays.asList(5, 6, 6), seen);
        assertEquals(Integer.valueOf(7), viewers.getPropertiesValue());
    }

    @Test
    public void aClearedValueIsKeptButNotEmitted() {
        DependencyProperty<String> title = new DependencyProperty<>("room");
        List<String> seen = new ArrayList<>();
        title.subscribe(seen::add);

        // null is kept as the value but reaches no observer. Setting room again counts as a change
        // from null, so it is sent.
        title.setPropertiesValue(null);
        assertNull(title.getValue());
        title.setPropertiesValue("room");

        assertEquals(java.util.Arrays.asList("room", "room"), seen);
    }

    @Test
    public void anObserverAfterTheValueWasClearedGetsNoOldValue() {
        DependencyProperty<String> title = new DependencyProperty<>("room");
        title.setPropertiesValue(null);

        List<String> seen = new ArrayList<>();
        // The value was cleared before subscribing, so subscribe delivers nothing and only next
        // arrives.
        title.subscribe(seen::add);
        title.setPropertiesValue("next");

        assertEquals(java.util.Arrays.asList("next"), seen);
    }
}
