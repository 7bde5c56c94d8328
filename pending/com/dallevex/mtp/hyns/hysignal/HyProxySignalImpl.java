/*
 * Adapts the proxy-signal API onto a socket manager: the factory method builds an item that owns
 * one ProxySignalSocketManager, and each item call forwards to it. connect turns socket state
 * callbacks into calls on the caller's listener, skipping the connecting state and tolerating a
 * null listener. Message listeners are wrapped before registration, and the map of caller listener
 * to wrapper is the state that lets removal find the exact registered wrapper. release clears that
 * map before releasing the socket manager.
 */
package com.dallevex.mtp.hyns.hysignal;

import android.content.Context;

import com.dallevex.mtp.hycloudgame.base.listener.ISocketStateListener;
import com.dallevex.mtp.hyns.api.IProxySignalJceMsgListener;
import com.dallevex.mtp.hyns.api.IProxySignalListener;
import com.dallevex.mtp.hyns.api.NSConnectConfig;
import com.dallevex.mtp.hyns.api.NSProxySignalApi;
import com.dallevex.mtp.hyns.miniprogram.socket.ProxySignalJceMsgListener;
import com.dallevex.mtp.hyns.miniprogram.socket.ProxySignalSocketInitParam;
import com.dallevex.mtp.hyns.miniprogram.socket.ProxySignalSocketManager;

import java.util.concurrent.ConcurrentHashMap;

public class HyProxySignalImpl implements NSProxySignalApi {

	/**
	 * One connection handle; each instance owns its own socket manager, so two items never share a
	 * socket.
	 */
	public static class HyProxySignalItem implements IProxySignalManager {

		/**
		 * Maps each caller listener to the socket-side wrapper made for it, so removal can hand
		 * back the exact instance the socket manager holds. A key keeps only its first wrapper.
		 */
		ConcurrentHashMap<IProxySignalJceMsgListener, ProxySignalJceMsgListener> jceListenerMap = new ConcurrentHashMap();

		private ProxySignalSocketManager socketManager;

		public HyProxySignalItem(ProxySignalSocketInitParam param, Context context) {
			socketManager = new ProxySignalSocketManager(param, context);
		}

		@Override
		public void connect(NSConnectConfig config, IProxySignalListener proxySignalListener) {
			// config is dereferenced for url, app id, token and extras, so a null config throws
			// before anything connects.
			socketManager.connect(config.getUrl(), config.getAppId(), config.getToken()
					, config.getExtras()
					, new ISocketStateListener() {
				@Override
				public void onConnected() {
					if (proxySignalListener != null) {
						proxySignalListener.onConnected();
					}
				}

				@Override
				public void onDisconnected() {
					if (proxySignalListener != null) {
						proxySignalListener.onDisconnected();
					}
				}

				@Override
				public void onError(int i, Throwable throwable) {
					if (proxySignalListener != null) {
						proxySignalListener.onError(i, throwable);
					}
				}

				// The caller's listener has no connecting callback, so this state is dropped.
				@Override
				public void onConnecting() {

				}
			});
		}

		@Override
		public void disconnect() {
			socketManager.disconnect();
		}

		@Override
		public void reconnect() {
			socketManager.reconnect();
		}

		@Override
		public void addJceMsgListener(IProxySignalJceMsgListener jceListener) {
			if (jceListener != null) {

				ProxySignalJceMsgListener socketListener = new ProxySignalJceMsgListener() {
					@Override
					public void onJceMsg(int i, byte[] bytes) {
						jceListener.onJceMsg(i, bytes);
					}
				};
				// putIfAbsent makes a second add of the same listener a no-op: the new wrapper is
				// discarded and the socket manager still holds only one wrapper for it.
				if (jceListenerMap.putIfAbsent(jceListener, socketListener) == null) {
					socketManager.addJceMsgListener(socketListener);
				}
			}
		}

		@Override
		public void removeJceMsgListener(IProxySignalJceMsgListener jceListener) {
			if (jceListener != null) {
				// remove returns the wrapper stored by the add, so an unknown or already-removed
				// listener is ignored.
				ProxySignalJceMsgListener  socketListener = jceListenerMap.remove(jceListener);
				if(socketListener!=null){
					socketManager.removeJceMsgListener(socketListener);
				}
			}
		}

		@Override
		public void sendMsg(byte[] bytes, int id) {
			socketManager.sendMsg(bytes, id);
		}

		@Override
		public boolean isConnected() {
			return socketManager.isConnected();
		}

		@Override
		public void release() {
			// Clearing first means later removeJceMsgListener calls find nothing and do not reach
			// the released socket manager.
			jceListenerMap.clear();
			socketManager.release();
		}
	}

	@Override
	public IProxySignalManager createProxySignalManager(NSProxySignalInitParam param, Context context) {
		// The item is built from a socket init param that gets no builder settings before build().
		return new HyProxySignalItem(new ProxySignalSocketInitParam.Builder()
				.build(), context);
	}
}
