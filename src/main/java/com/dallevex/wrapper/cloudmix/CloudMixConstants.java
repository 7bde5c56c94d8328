/*
 * Groups cloud-mix constants in nested interfaces, whose fields are implicitly public static
 * final. The groups hold input source kinds, text alignment words, mix type numbers 0 to 2, two
 * node numbers and three task key strings.
 */
package com.dallevex.wrapper.cloudmix;

public interface CloudMixConstants {

    interface MixInputType {
        String SINGLE_TEXT = "single_text";
        String AV_STREAM = "av_stream";
        String IMAGE_RESOURCE = "image_resource";
    }

    interface TextProperty {
        String CENTER = "center";
        String RIGHT = "right";
        String CENTER_VERTICAL = "center_vertical";
        String CENTER_HORIZONTAL = "center_horizontal";
    }

    interface MixType {

        int MODE_0 = 0;

        int MODE_1 = 1;

        int MODE_2 = 2;
    }

    interface NodeType {
        int NODE_107 = 107;
        int NODE_108 = 108;
    }

    interface CloudMixTaskKey {
        String SMOOTH_CLOUD_MIX_KEY = "smooth_cloud_mix_key";
        String LOW_LATENCY_CLOUD_MIX_KEY = "low_latency_cloud_mix_key";
        String FORWARD_CDN_KEY = "forward_cdn_key";
    }
}
