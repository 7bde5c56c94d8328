// Stand-in for React Native's com.facebook.react.views.image.ImageResizeMethod: how an image is
// sized down for its view.
package com.facebook.react.views.image;

public enum ImageResizeMethod {
    AUTO,
    RESIZE,
    SCALE
}
