// Stand-in for React Native's com.facebook.react.views.image.GlobalImageLoadListener: a listener
// of every image load of the React image views (none is set in this app).
package com.facebook.react.views.image;

public interface GlobalImageLoadListener {
}
