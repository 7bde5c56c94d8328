/*
 * Provides one lazily created shared instance that builds consumer groups for the player. Each
 * group holds fresh loading, controller, completion, error and data upload consumers. Every call
 * to createConsumerGroup returns a new group, so two players never get the same consumer objects
 * from here. The result can be installed on a player through setConsumerGroup.
 */
package com.dallevex.nimo.demand.manager;

import android.content.Context;

import com.dallevex.nimo.demand.consumer.CompleteUiConsumer;
import com.dallevex.nimo.demand.consumer.ControllerUiConsumer;
import com.dallevex.nimo.demand.consumer.DataUploadConsumer;
import com.dallevex.nimo.demand.consumer.ErrorUiConsumer;
import com.dallevex.nimo.demand.consumer.LoadingUiConsumer;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.ConsumerGroup;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.GroupValue;

public class ConsumerGroupManager {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile ConsumerGroupManager instance;

    private ConsumerGroupManager() {
    }

    public static ConsumerGroupManager getInstance() {
        if (instance == null) {
            synchronized (ConsumerGroupManager.class) {
                if (instance == null) {
                    instance = new ConsumerGroupManager();
                }
            }
        }
        return instance;
    }

    public ConsumerGroup createConsumerGroup(Context context) {
        // A null GroupValue is passed straight to the ConsumerGroup constructor, which decides how
        // to handle it.
        return createConsumerGroup(context, null);
    }

    public ConsumerGroup createConsumerGroup(Context context, GroupValue groupValue) {
        ConsumerGroup consumerGroup = new ConsumerGroup(groupValue);
        // Each consumer is built with the given context and stored under a fixed string key.
        // getConsumer and removeConsumer on the player must use these exact keys.
        consumerGroup.addConsumer("loading_ui_consumer", new LoadingUiConsumer(context));
        consumerGroup.addConsumer("controller_ui_consumer", new ControllerUiConsumer(context));
        consumerGroup.addConsumer("complete_ui_consumer", new CompleteUiConsumer(context));
        consumerGroup.addConsumer("error_ui_consumer", new ErrorUiConsumer(context));
        consumerGroup.addConsumer("upload_data_consumer", new DataUploadConsumer(context));
        return consumerGroup;
    }
}
