package com.mibevo.MibevoClient.Device;

import com.mibevo.MibevoClient.Endpoint.Participant;

/**
 \~english
 @brief    This class provides capabilities to interact with the individual LocalRenders
 supplied by MibevoConnector.

 \~chinese
 每一个LocalRender提供与VidyoConnector交互的功能。
 */
public class LocalRenderer {
	public String id;
	public String name;

	private long objPtr;

	/**
	 \~english
	 @brief    Selects the diferent ways to display the participants on a LocalRenderer.
	 */
	public enum LocalRendererViewStyle {
		MIBEVO_LOCALRENDERERVIEWSTYLE_Default,                           ///< The "Default" view style is the one used when all the videos are on the local renderer.
		MIBEVO_LOCALRENDERERVIEWSTYLE_Tiles,                             ///< The "Tiles" view style allows the user to move every remote participant to a different location on the renderer by selecting the location.
		MIBEVO_LOCALRENDERERVIEWSTYLE_TilesWithRemoteCameraControlV2,    ///< The "TilesWithRemoteCameraControlV2" view style allows users to control the remote cameras using the local rendering in a "Tiles" view.
	};
	/**
	 \~english
	 @brief    Local Renderer border style enumeration
	 */
	public enum LocalRendererBorderStyle {
		MIBEVO_LOCALRENDERERBORDERSTYLE_None,          ///< Border is not present.
		MIBEVO_LOCALRENDERERBORDERSTYLE_Same,          ///< Border color is the same as the background color.
		MIBEVO_LOCALRENDERERBORDERSTYLE_Highlight,     ///< Border color is static in-conference selection color.
		MIBEVO_LOCALRENDERERBORDERSTYLE_Flash,         ///< Border color is dynamic in-conference talker color.
	};
	/**
	 \~english
	 @brief    Local Renderer portion of the composite video that is replaced by the PictureInPicture window when it is enabled.
	 */
	public enum LocalRendererPipPosition {
		MIBEVO_LOCALRENDERERPIPPOSITION_MIN,        ///< Positions PictureInPicture window into the minimum part.
		MIBEVO_LOCALRENDERERPIPPOSITION_CENTER,     ///< Positions PictureInPicture window into the center part.
		MIBEVO_LOCALRENDERERPIPPOSITION_MAX         ///< Positions PictureInPicture window into the maximum part.
	};

	/**
	 * Listener for PiP location changes. Only one is held at a time, and registering a new one
	 * replaces the previous listener.
	 */
	public interface IRegisterPipEventListener {
		/**
		 \~english
		 @brief    Register PictureInPicture location change event notification

		 @param    x             the left upper corner value of the PIP window
		 @param    y             the left upper corner value of the PIP window
		 @param    width         relative to the resized renderer from the PIP.SetLayout
		 @param    height        relative to the resized renderer from the PIP.SetLayout
		 @param    expandedState whether the PIP window is expanded

		 \~chinese
		 @brief   注册画中画位置更改事件通知

		 @param    x              PIP窗口的左上角值
		 @param    y              PIP窗口的左上角值
		 @param    width          PIP.SetLayout的大小调整后的渲染器的宽度
		 @param    height         PIP.SetLayout的大小调整后的渲染器的高度
		 @param    expandedState  画中画窗口是否展开
		 */
		void onPipLocationChanged(int x, int y, int width, int height, boolean expandedState);
	}

	/**
	 * Set by registerPipEventListener. It is not cleared by unregisterPipEventListener, so native
	 * calls arriving afterwards still reach it.
	 */
	private IRegisterPipEventListener RegisterPipEventListener;

	/**
	 \~english
	 @brief    This method called from the callback from the JNI layer to route to the client's callback.
	 */
	public void onPipLocationChanged(int x, int y, int width, int height, boolean expandedState) {
		// route the call
		if (RegisterPipEventListener != null)
			RegisterPipEventListener.onPipLocationChanged(x, y, width, height, expandedState);
	}

	/**
	 \~english
	 @brief    Returns the internal object binding.

	 @return   internal object binding ptr
	 */
	public long GetObjectPtr() {
		return objPtr;
	}

	/**
	 \~english
	 @brief    Constructs the LocalRenderer object from another LocalRenderer object.

	 The LocalRenderer object is constructed using opaque structure from other LocalRenderer object.

	 @param[in] rPtr constructed from LocalRenderer object.

	 \~chinese
	 @brief    从其它LocalRenderer对象中构造LocalRenderer对象。

	 LocalRenderer对象是从其它LocalRenderer对象中构造出来的。

	 @param    rPtr其它     LocalRenderer对象
	 */
	public LocalRenderer(long rPtr) {
		// This instance owns the native copy and must release it through dispose or finalize.
		objPtr = constructCopyNative(rPtr);
	}

	/**
	 \~english
	 @brief    Disposed object

	 \~chinese
	 @brief    销毁的对象
	 */
	protected void dispose() {
		// The handle is zeroed after release, making dispose idempotent, so finalize after an
		// explicit dispose is a no-op.
		if (objPtr != 0) {
			destructNative(objPtr);
		}
		objPtr = 0;
	}

	@Override
	/**
	 \~english
	 @brief    Cleanup of disposed object

	 \~chinese
	 @brief     清理被销毁的对象
	 */
	protected void finalize() throws Throwable {
		try {
			dispose();
		} finally {
			super.finalize();
		}
	}

	/**
	 \~english
	 @brief    Disables the specified LocalRenderer from update calls.
	 Generated frames will not be processed.

	 @return                           if the operation was successful

	 \~chinese
	 @brief    禁用来自update调用的指定LocalRenderer。
	 生成的帧将不被处理。

	 @return                           如果操作成功了的话
	 */
	public boolean disable() {
		return disableNative(objPtr);
	}

	/**
	 \~english
	 @brief    Enable Self View custom layout which can be set using LocalRenderer SetPosition.

	 When enabled, local preview will be displayed at the custom rectangle set by SetPosition,
	 while Show Self View hot key will set it to the whole local renderer.
	 When local preview is not shown, remote renderer will follow SetPosition.
	 On UMCs, to get optimal resolution and FPS, enable should be called whenever Show Self View hotkey is triggered.

	 @param    enable     flag to enable and disable: True to enable, False to disable

	 \~chinese
	 @brief    启用self-view自定义布局，可以使用la-launderer的方法SetPosition()进行设置。

	 启用后，可以在SetPosition设置的自定义矩形中显示本地预览，而Show Self View hotkey(显示self-view的热键)可以将其设置为整个本地呈现器(LocalRenderer)。
	 当本地预览没有显示时，远程渲染器将遵循SetPosition。
	 在umc上，为了获得最佳分辨率和FPS，每当显示自查看热键时，就应该调用启用。

	 @param    enable               启用/禁用，假：启用/禁用
	 */
	public void enableSelfViewCustomLayout(boolean enable) {
		enableSelfViewCustomLayoutNative(objPtr, enable);
	}

	/**
	 \~english
	 @brief    Gets the ID of the local renderer.

	 @return   identifier

	 \~chinese
	 @brief    获取本地渲染器的ID。

	 @return   ID值
	 */
	public String getId() {
		return getIdNative(objPtr);
	}

	/**
	 \~english
	 @brief    Gets the name of the local renderer.

	 @return   renderer name

	 \~chinese
	 @brief     获取本地渲染器的名称。

	 @return   渲染器名称
	 */
	public String getName() {
		return getNameNative(objPtr);
	}

	/**
	 \~english
	 @brief    Gets the state of pause on the renderer.

	 @return   return true if already being in paused, false - otherwise

	 \~chinese
	 @brief    获取渲染器上的暂停状态。

	 @return   如果已经在pause，则返回true，false -否则返回false
	 */
	public boolean isPaused() {
		return isPausedNative(objPtr);
	}

	/**
	 \~english
	 @brief    Checks whether the selected tile is controlling the remote camera.

	 @return   value that indicates whether local renderer is controlling remote tilt/pan/zoom.

	 \~chinese
	 @brief    检查选中的图块是否正在控制远程摄像头。

	 @return   如果返回的是true，则remoterrenderview正在进行选中，如果是false，则不是。
	 */
	public boolean isSelectedTileControllingRemoteCamera() {
		return isSelectedTileControllingRemoteCameraNative(objPtr);
	}

	/**
	 \~english
	 @brief    Non-blocking call to pause the LocalRender update calls.  Generated frames will not be processed.

	 \~chinese
	 @brief    非阻塞调用暂停LocalRender更新调用。生成的帧将不被处理。
	 */
	public void pause() {
		pauseNative(objPtr);
	}

	/**
	 \~english
	 @brief    Pins a participant on a local renderer.

	 @param    participant Participant object
	 @param    pinMode for the participant
	 @return   if the operation was successful

	 \~chinese
	 @brief    固定在本地渲染器上的参与者。

	 @param    participant             参与者对象
	 @param    pinMode                 设定参与者模型的值
	 @return   如果操作成功完成，则为true。
	 */
	public boolean pinParticipant(Participant p, boolean pinMode) {
		return pinParticipantNative(objPtr, p, pinMode);
	}

	/**
	 \~english
	 @brief    Registers for PictureInPicture location change event notifications.

	 If the event is registered successfully, then the callback function will be called every time when the
	 user has changed the window location or size and the window becomes overlapping with other windows.

	 @param    cb    callback that receives the location change events

	 \~chinese
	 @brief   注册画中画位置更改事件通知。

	 如果事件注册成功，那么每次用户更改窗口位置或大小时，窗口就会与其它窗口重叠，此时将调用回调函数。

	 @param     cb    接收位置更改事件的回调
	 */
	public boolean registerPipEventListener(IRegisterPipEventListener cb) {
		// The listener is stored before native registration, so an event arriving right away is
		// delivered. It stays stored even if registration fails.
		this.RegisterPipEventListener = cb;
		return registerPipEventListenerNative(objPtr);
	}

	/**
	 \~english
	 @brief    Non-blocking call to resume the LocalRender update calls.
	 Generated frames will be processed.

	 \~chinese
	 @brief    Non-blocking调用以恢复本地呈现器更新调用。
	 生成的帧将被处理。
	 */
	public void resume() {
		resumeNative(objPtr);
	}

	/**
	 \~english
	 @brief    Set allow content of a multi-screen
	 By default, content windows are allowed only for the main screen (index 0).

	 @param    allowContentWindows
	 @param    screenIndex         the screen index of a screen, wherte conent can be shared
	 @return                       This method returns a value indicating whether the operation was successful

	 \~chinese
	 @brief     设置多屏幕内容。
	 默认情况下，只允许主屏幕(索引0)的内容窗口。

	 @param     allowContentWindows      内容窗口
	 @param     screenIndex              可以共享窗口的屏幕索引
	 @return                             此方法返回一个值，该值指示操作是否成功
	 */
	public boolean setAllowContentMultiScreen(boolean allowContentWindows, int screenIndex) {
		return setAllowContentMultiScreenNative(objPtr, allowContentWindows, screenIndex);
	}

	/**
	 \~english
	 @brief    Set allow preview of a multi-screen

	 @param    allowPreview this parameter determines if the screen can be previewed
	 @param    screenIndex  the screen index of a screen, where preview can be used
	 @return                This method returns a value indicating whether the operation was successful

	 \~chinese
	 @brief    设置多屏幕的预览。

	 @param    allowPreview 此参数确定是否可以预览屏幕
	 @param    screenIndex  可以使用预览的屏幕的屏幕索引
	 @return                此方法返回一个值，该值指示操作是否成功
	 */
	public boolean setAllowPreviewMultiScreen(boolean allowPreview, int screenIndex) {
		return setAllowPreviewMultiScreenNative(objPtr, allowPreview, screenIndex);
	}

	/**
	 \~english
	 @brief    Sets the animation speed of the renderer.

	 \~chinese
	 @brief    设置渲染器的动画速度。
	 */
	public boolean setAnimationSpeed(int animationSpeed) {
		return setAnimationSpeedNative(objPtr, animationSpeed);
	}

	/**
	 \~english
	 @brief    Sets the background color of the renderer.

	 @param     red channel 该渲染器的Red通道
	 @param     green channel 该渲染器的Green通道
	 @param     blue channel 该渲染器的Blue通道
	 @return    if the operation was successful

	 \~chinese
	 @brief    设置渲染器的背景颜色。
	 */
	public boolean setBackgroundColor(byte red, byte green, byte blue) {
		// Java bytes are signed, so channel values 128..255 have to be passed as their negative
		// casts. For example, 255 becomes (byte) -1.
		return setBackgroundColorNative(objPtr, red, green, blue);
	}

	/**
	 \~english
	 @brief    Sets the border type of the renderer.

	 @param    borderStyle      any type from LocalRendererBorderStyle type.

	 \~chinese
	 @brief    设置渲染器的边框类型。
	 */
	public void setBorderStyle(LocalRendererBorderStyle borderStyle) {
		setBorderStyleNative(objPtr, borderStyle);
	}

	/**
	 \~english
	 @brief    Sets the aspect ratio preserving rendering mode of the local renderer.

	 @param    cropped mode true for cropped rendering or false for bordered.

	 \~chinese
	 @brief    设置宽高比保留本地渲染器的渲染模式。
	 */
	public boolean setCropped(boolean cropped) {
		return setCroppedNative(objPtr, cropped);
	}

	/**
	 \~english
	 @brief    Sets the maximum number of streams to display.

	 @param    maxStreams the maximum number of remote streams to display
	 @return                 if the operation was successful

	 \~chinese
	 @brief     设置要显示的最大流数。
	 */
	public boolean setMaxStreams(int maxStreams) {
		return setMaxStreamsNative(objPtr, maxStreams);
	}

	/**
	 \~english
	 @brief    Sets the maximum number of streams to display.

	 @param    maxStreams  the maximum number of remote streams to display or Session::MIBEVO_SESSION_UNLIMITED_STREAMS
	 @param    screenIndex the screen index of a screen, wherte conent can be shared
	 @return                 This method returns a value indicating whether the operation was successful

	 \~chinese
	 @brief    设置要显示的流的最大数目。
	 */
	public boolean setMaxStreamsMultiScreen(int maxStreams, int screenIndex) {
		return setMaxStreamsMultiScreenNative(objPtr, maxStreams, screenIndex);
	}

	/**
	 \~english
	 @brief    Sets the parameters for calculating the width of the ClientInfo window and other parameters for higher DPI.
	 Session::SessionState::MIBEVO_SESSIONSTATE_ConnectionCompleted must be reached before calling the Session::SetParametersForHighDPIDevice method.

	 @param    minPixelsPerInch the minimum pixels per inch (Ex. 130) Suggested: 40
	 @param    aspectRatio the aspect ratio: defines how much the ClientInfo window size is from the main window size. You can set the minimum value to 0.2 and the maximum to 1.0. Suggested: 0.2
	 @param    useRoundCorners use round corners for the ClientInfo window
	 @return   true if the operation was successful, false otherwise

	 \~chinese
	 @brief    设置参数，用于计算clientinfo窗口的宽度和其它更高DPI的参数。
	 在调用Session::SetParametersForHighDPIDevice方法之前，必须创建Session::SessionState::MIBEVO_SESSIONSTATE_ConnectionCompleted。

	 @param    minPixelsPerInch 每英寸最小像素(例如130)。建议:40
	 @param    aspectRatio    宽高比:定义了ClientInfo窗口的大小。您可以将最小值设置为0.2，最大值为1.0。建议:0.2
	 @param    useRoundCorners  为客户信息窗口使用圆角，如果为true，会在未连接的呈现器视图中显示一个静态图像，界面带有圆角，在串行会话中对麦克风进行了静态。
	 @return   如果操作成功，则返回true，否则返回false
	 */
	public boolean setParametersForHighDPIDevice(float minPixelsPerInch, float aspectRatio, boolean useRoundCorners) {
		return setParametersForHighDPIDeviceNative(objPtr, minPixelsPerInch, aspectRatio, useRoundCorners);
	}

	/**
	 \~english
	 @brief    Instructs the renderer to replace a portion of the local video rendering with the PictureInPicture window.

	 @param    x position for PictureInPicture window on Rendering window
	 @param    y position for PictureInPicture window on Rendering window
	 @param    lock Flag indicating whether to lock the PictureInPicture window or not

	 \~chinese
	 @brief     设置画中画窗口。
	 */
	public boolean setPipPosition(LocalRendererPipPosition x, LocalRendererPipPosition y, boolean lock) {
		return setPipPositionNative(objPtr, x, y, lock);
	}

	/**
	 \~english
	 @brief    Sets the size and position of the renderer.

	 @param    x position of the renderer
	 @param    y position of the renderer
	 @param    width of the renderer
	 @param    height of the renderer
	 @return  if the operation was successful

	 \~chinese
	 @brief    设置渲染器的大小和位置。
	 */
	public boolean setPosition(int x, int y, int width, int height) {
		return setPositionNative(objPtr, x, y, width, height);
	}

	/**
	 \~english
	 @brief    Set the priority for a multi-screen

	 @param    priority    the priority value for the screen specified by screen index
	 @param    screenIndex the screen index of a screen, for which the priority will set
	 @return               This method returns a value indicating whether the operation was successful

	 \~chinese
	 @brief    为多屏幕设置优先级。

	 @param    priority  指定的筛选值
	 @param    screenIndex   筛网索引，将设置的筛网索引
	 @return                 此方法返回一个值，该值指示操作是否成功
	 */
	public boolean setPriorityMultiScreen(int priority, int screenIndex) {
		return setPriorityMultiScreenNative(objPtr, priority, screenIndex);
	}

	/**
	 \~english
	 @brief    Sets the auto pin mode for Remote Window Share.

	 \~chinese
	 @brief    设置远程窗口共享的自动固定模式。
	 */
	public boolean setRemoteWindowSharePinMode(boolean setting) {
		return setRemoteWindowSharePinModeNative(objPtr, setting);
	}

	/**
	 \~english
	 @brief    Sets the backgroud color of all tiles on a renderer that has the
	 MIBEVO_LOCALRENDERERVIEWSTYLE_Tiles viewStyle set.
	 Must be called when the renderer is not paused.

	 \~chinese
	 @brief    在使用VIDYO_LOCALRENDERERVIEWSTYLE_Tiles viewStyle设置为的渲染器上，设置所有tiles的后驱颜色。
	 */
	public boolean setTilesBackgroundColor(byte red, byte green, byte blue) {
		// The colour channels follow the same signed-byte rule as setBackgroundColor.
		return setTilesBackgroundColorNative(objPtr, red, green, blue);
	}

	/**
	 \~english
	 @brief    Instructs the renderer to display the audio meters in the corners.

	 @param    visible Flag indicating whether the audio meter visible or not

	 \~chinese
	 @brief    指导渲染器显示角落中的音频仪表。
	 */
	public boolean showAudioMeters(boolean visible) {
		return showAudioMetersNative(objPtr, visible);
	}

	/**
	 \~english
	 @brief    Instructs the renderer to display the debug statistics window.

	 @param     visible Flag indicating whether the statistics visible or not

	 \~chinese
	 @brief    指示渲染器显示调试统计窗口。
	 */
	public boolean showDebugStats(boolean visible) {
		return showDebugStatsNative(objPtr, visible);
	}

	/**
	 \~english
	 @brief    Instructs the renderer to show or hide the label.

	 @param    visible Flag indicating whether the label visible or not

	 \~chinese
	 @brief    指示渲染器显示或隐藏标签。
	 */
	public boolean showLabel(boolean visible) {
		return showLabelNative(objPtr, visible);
	}

	/**
	 \~english
	 @brief    Unregisters PictureInPicture location change event.

	 @return   if operation completed successfully

	 \~chinese
	 @brief    注销画中画位置更改事件。

	 @return   如果操作成功完成，则为true。
	 */
	public boolean unregisterPipEventListener() {
		// Only native registration is removed here; the stored Java listener is left in place.
		return unregisterPipEventListenerNative(objPtr);
	}

	private native long constructCopyNative(long rPtr);

	private native void destructNative(long rPtr);

	private native boolean disableNative(long rPtr);

	private native void enableSelfViewCustomLayoutNative(long rPtr, boolean enable);

	private native String getIdNative(long rPtr);

	private native String getNameNative(long rPtr);

	private native boolean isPausedNative(long rPtr);

	private native boolean isSelectedTileControllingRemoteCameraNative(long rPtr);

	private native void pauseNative(long rPtr);

	private native boolean pinParticipantNative(long rPtr, Participant participant, boolean pinMode);

	private native boolean registerPipEventListenerNative(long rPtr);

	private native void resumeNative(long rPtr);

	private native boolean setAllowContentMultiScreenNative(long rPtr, boolean allow, int screenIndex);

	private native boolean setAllowPreviewMultiScreenNative(long rPtr, boolean allow, int screenIndex);

	private native boolean setAnimationSpeedNative(long rPtr, int animationSpeed);

	private native boolean setBackgroundColorNative(long rPtr, byte red, byte green, byte blue);

	private native void setBorderStyleNative(long rPtr, LocalRendererBorderStyle border);

	private native boolean setCroppedNative(long rPtr, boolean cropped);

	private native boolean setMaxStreamsNative(long rPtr, int maxStreams);

	private native boolean setMaxStreamsMultiScreenNative(long rPtr, int maxStreams, int screenIndex);

	private native boolean setParametersForHighDPIDeviceNative(long rPtr, float minPixelsPerInch, float aspectRatio, boolean useRoundCorners);

	private native boolean setPipPositionNative(long rPtr, LocalRendererPipPosition x, LocalRendererPipPosition y, boolean lock);

	private native boolean setPositionNative(long rPtr, int x, int y, int width, int height);

	private native boolean setPriorityMultiScreenNative(long rPtr, int priority, int screenIndex);

	private native boolean setRemoteWindowSharePinModeNative(long rPtr, boolean setting);

	private native boolean setTilesBackgroundColorNative(long rPtr, byte red, byte green, byte blue);

	private native boolean showAudioMetersNative(long rPtr, boolean visible);

	private native boolean showDebugStatsNative(long rPtr, boolean visible);

	private native boolean showLabelNative(long rPtr, boolean visible);

	private native boolean unregisterPipEventListenerNative(long rPtr);

}
