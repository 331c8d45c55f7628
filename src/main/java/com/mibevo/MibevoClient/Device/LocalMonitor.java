package com.mibevo.MibevoClient.Device;

/**
 \~english
 @brief    This class provides capabilities to interact with LocalMonitor object.

 \~chinese
 提供对LocalMonitor对象交互的功能.
 */
public class LocalMonitor {
	public String id;
	public String name;

	private long objPtr;

	/**
	 \~english
	 @brief    Local Monitor state enumeration
	 */
	public enum LocalMonitorState {
		MIBEVO_LOCALMONITORSTATE_Ok,             ///< The monitor is operational
		MIBEVO_LOCALMONITORSTATE_NotVisible,     ///< The monitor not active (not visible to host instance)
		MIBEVO_LOCALMONITORSTATE_MiscError,      ///< There is an error with the monitor
	};

	/**
	 * Callback for getPreviewFrameDataUriAsync. Only one is held per object, and a newer request
	 * replaces the previous callback.
	 */
	public interface IGetPreviewFrameDataUriAsync {
		/**
		 \~english
		 @brief    Get primary monitor preview frame data URI callback and the state of the monitor

		 If the status of the callback indicates failure, the buffer containing the frame data URI may not be modified.
		 The caller should check the status before interpreting the results.

		 @param    videoFrame	A buffer to hold a frame in JPEG, PNG, or GIF format that is first base64 encoded and prepended with the mime type in the form "data:[mime];base64,<base64-encoded JPEG data>".
		 @param    LocalMonitorState	Local Monitor state. The valid values are: MIBEVO_LOCALMONITORSTATE_Ok.

		 \~chinese
		 @brief    得到主要的显示器预览帧数据URI回调和显示器的状态

		 如果回调的状态是失败了，很有可能缓冲区将包含的帧数据URI并没有修改。
		 调用者应该检查解释结果后状态。

		 @param    videoFrame    包含在JPEG、帧接收缓冲区PNG或GIF格式，都是第一个base64编码和前面的mime类型在形式”数据:[mime];base64,< base64-encoded JPEG数据>”。
		 @param    LocalMonitorState    Local Monitor状态。有效值为:MIBEVO_LOCALMONITORSTATE_Ok。
		 */
		void onPreviewDataUriComplete(String videoFrame, LocalMonitorState LocalMonitorState);
	};

	/**
	 * Stores the callback from the most recent async request. A null value means results from
	 * native code are silently dropped.
	 */
	private IGetPreviewFrameDataUriAsync GetPreviewFrameDataUriAsync;

	/**
	 \~english
	 @brief    This method called from the callback from the JNI layer to route to the client's callback.
	 */
	public void onPreviewDataUriComplete(String videoFrame, LocalMonitorState LocalMonitorState) {
		// route the call
		if (GetPreviewFrameDataUriAsync != null)
			GetPreviewFrameDataUriAsync.onPreviewDataUriComplete(videoFrame, LocalMonitorState);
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
	 @brief    Constructs the LocalMonitor object from another LocalMonitor object.

	 The LocalMonitor object is constructed using opaque structure from other LocalMonitor object.

	 \~chinese
	 @brief     从其它LocalMonitor对象构造LocalMonitor对象。

	 LocalMonitor对象是从其它LocalMonitor对象构造而来的。

	 @param[in] rPtr constructed from LocalMonitor object.    其它LocalMonitor对象
	 */
	public LocalMonitor(long rPtr) {
		// Makes a native copy of the object behind rPtr. This instance owns the copy and releases
		// it in dispose.
		objPtr = constructCopyNative(rPtr);
	}

	/**
	 \~english
	 @brief    Disposed object

	 \~chinese
	 @brief    销毁的对象
	 */
	protected void dispose() {
		// The handle is zeroed after release, so calling dispose a second time, or finalize after
		// an explicit dispose, does nothing.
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
		// super.finalize runs even if releasing the native object throws.
		try {
			dispose();
		} finally {
			super.finalize();
		}
	}

	/**
	 \~english
	 @brief    Adds primary monitor capture to the specified LocalRenderer object.

	 Primary monitor capture will render video frames to the specified LocalRenderer object If
	 the LocalRenderer object is NULL, monitor capture will be set inactive so that no frames of local
	 display are displayed.
	 Use the LocalRenderer::SetPosition() method to set the position of the resulting local
	 preview in the host application window.

	 When a different monitor is selected, it is inserted in the renderer at the position
	 where the originating monitor was located.
	 If the same monitor is already selected, this function can be used to reenable its
	 addition after it was disabled by the LocalRenderer::Disable() method.

	 \~chinese
	 @brief    将主显示器捕获添加到指定的LocalRenderer对象中.

	 主要显示器捕获将视频帧呈现给指定的LocalRenderer对象。如果LocalRenderer对象为NULL，则监视器捕获将被设置为否渲染视频帧。
	 使用LocalRenderer::SetPosition()方法来设置主机应用程序窗口中本地预览的位置。

	 当选择了不同的监视器时，它将被插入到原始监视器所在的渲染器中。
	 如果已经选择了相同的监视器，则可以使用此函数重新启用由localrenderer::Disable()方法禁用的监视器。

	 @param    LocalRenderer object    LocalRenderer对象插入
	 @return                           如果监控被成功地插入到这个渲染器中，则为true。
	 */
	public long addToLocalRenderer(LocalRenderer renderer) {
		// Unlike the remote variant, this returns a long rather than a boolean, whatever the
		// documentation says.
		return addToLocalRendererNative(objPtr, renderer);
	}

	/**
	 \~english
	 @brief    Adds primary monitor capture to a remote renderer.

	 The video capture frames will be rendered onto the RemoteRenderer object If
	 the RemoteRenderer object is NULL, capture will be set inactive so that no local capture frames are sent.
	 Use the RemoteRenderer::setPosition() method to set the position of the remote
	 preview within the host application window.  The position will be updated immediately.

	 Note that enabling both the capture preview and self-view in LocalRenderer will cause
	 the capture to be converted once and rendered to both renderers.  Therefore, both
	 displays must be set to the same pixel dimensions in order to render correctly.
	 Also, in this mode any type of filter may be applied, including Cover Plates and Blur.
	 Without this setting, only unprocessed frames will be sent to the remote renderer,
	 if it is visible.  When using this mode, the LocalPreview could be displayed at
	 a different resolution and if the output size is larger than the capture size
	 then software scaling will be done during rendering.  If the output size is
	 smaller than the capture size then the OS may perform the scaling.
	 Finally, note that software scaling is preferred over OS scaling since the
	 renderers use Bilinear Interpolation to reduce the aliasing artifacts.

	 When a different monitor is selected, it is added to the RemoteRenderer at the
	 position of the replaced monitor.
	 If the same monitor is already selected, this function can be used to reenable
	 its addition after it was disabled by the RemoteRenderer::disable() method.

	 \~chinese
	 @brief    将主显示器捕获添加到远程渲染器中。

	 视频捕获帧将被渲染到远程渲染器对象上。如果远程渲染器对象为null，则捕获将被设置为非活动的，这样就没有本地捕获帧被发送。
	 使用RemoteRenderer:setPosition()方法来设置主机应用程序窗口中远程预览的位置。
	 位置将立即更新。

	 请注意，在LocalRenderer中启用捕获预览和self-view将导致捕获被转换一次，并呈现给两个渲染器。
	 因此，为了正确地呈现，这两个显示器必须设置为相同的像素维度。
	 此外，在此模式下，可以应用任何类型的过滤器，包括封顶板和模糊。
	 如果没有此设置，只有未处理的帧被发送到远程渲染器。
	 如果是可见的。如果下面描述的Disable()方法已经被调用，那么就否启用捕获预览。
	 当使用此模式时，本地预览可以以不同的分辨率显示，如果输出大小比捕获大小大，那么软件scaling将在呈现期间完成。
	 如果输出大小小于捕获大小，则操作系统可以执行缩放。
	 最后，请注意，软件scaling优于操作系统的scaling，因为渲染器使用双线性插值来减少混叠伪迹。

	 当选择了不同的监视器时，它将被添加到远程渲染器中的已替换监视器的位置。
	 如果已经选择了相同的监视器，则可以使用此函数重新启用由RemoteRenderer::disable（）方法禁用的监视器。

	 @param    RemoteRenderer object    远程渲染器对象插入
	 @return                           如果监控被成功插入到渲染器中，则为true。

	 */
	public boolean addToRemoteRenderer(RemoteRenderer remoteRenderer) {
		return addToRemoteRendererNative(objPtr, remoteRenderer);
	}

	/**
	 \~english
	 @brief    Removes all the capture size and rate constraints so that any size/rate combination is supported by the camera.
	 */
	public void clearConstraints() {
		clearConstraintsNative(objPtr);
	}

	/**
	 \~english
	 @brief    Gets primary monitor Id.

	 @return   primary capture monitor Id
	 */
	public String getId() {
		return getIdNative(objPtr);
	}

	/**
	 \~english
	 @brief    Gets primary monitor name.

	 @return   primary monitor name
	 */
	public String getName() {
		return getNameNative(objPtr);
	}

	/**
	 \~english
	 @brief    Gets primary monitor preview frame data URI synchronously.

	 If the function failed, the buffer containing the frame data URI may not be modified.
	 The caller should check the status before interpreting the results.

	 @param    width			width of the frame in pixels
	 @param    height		height of the frame in pixels
	 @param    videoFrame	A buffer to hold a frame in JPEG, PNG, or GIF format that is first base64 encoded and prepended with the mime type in the form "data:[mime];base64,<base64-encoded JPEG data>".
	 @return   LocalMonitorState	Local Monitor state. The valid values are: MIBEVO_LOCALMONITORSTATE_Ok.

	 \~chinese
	 @brief    同步获取主显示器预览帧数据URI长度。

	 如果该函数失败，则可能不修改包含帧数据URI的缓冲区。
	 调用方应在解释结果之前检查状态。

	 @param    width			framebuffer中的宽度（像素）
	 @param    height		framebuffer中的高度（像素）
	 @param    videoFrame	包含在JPEG、PNG或GIF格式的帧缓冲区，这些格式首先在前面加上Base64编码的MIME类型，格式为“data:[mime];base64,<base64-encoded JPEG data>”。
	 @return   LocalMonitorState	Local Monitor状态。有效值为：MIBEVO_LOCALMONITORSTATE_Ok。
	 */
	public LocalMonitorState getPreviewFrameDataUri(long width, long height, StringBuilder videoFrame) {
		return getPreviewFrameDataUriNative(objPtr, width, height, videoFrame);
	}

	/**
	 \~english
	 @brief    Gets primary monitor preview frame data URI asynchronously.

	 The callback indicates failure, the buffer containing the frame data URI may not be modified.
	 The caller should check the status before interpreting the results.

	 @param    width			width of the frame in pixels
	 @param    height		height of the frame in pixels
	 @param    cb			call back function that is executes upon completion of operation
	 @return   success		true if the data is requested. false if the parameters are incorrect.

	 \~chinese
	 @brief    获取主显示器预览帧数据URI异步。

	 回调指示失败，包含框架数据URI的缓冲区可能不会被修改。
	 调用方应在解释结果之前检查状态。

	 @param    width			framebuffer中的宽度（像素）
	 @param    height		framebuffer中的高度（像素）
	 @param    cb			操作成功完成后执行回调方法
	 @return   success		如果数据被请求，则为true。如果argument是不正确的，则为FALSE。
	 */
	public boolean getPreviewFrameDataUriAsync(long width, long height, IGetPreviewFrameDataUriAsync cb) {
		// The callback is stored before the native request is made, so a completion arriving
		// immediately still finds it. It stays set even if the request returns false.
		this.GetPreviewFrameDataUriAsync = cb;
		return getPreviewFrameDataUriAsyncNative(objPtr, width, height);
	}

	/**
	 \~english
	 @brief    Checks if capture is the primary capture device.

	 @return   if monitor is the primary capture device for the system
	 */
	public boolean isPrimary() {
		return isPrimaryNative(objPtr);
	}

	/**
	 \~english
	 @brief    Precludes the specified LocalWindowShare from being captured.

	 @param    LocalWindowShare object instance to preclude the specified LocalWindowShare from being captured
	 */
	public void precludeApplication(LocalWindowShare lws) {
		precludeApplicationNative(objPtr, lws);
	}

	/**
	 \~english
	 @brief    Precludes the specified LocalWindowShare from being captured.

	 The window will be captured otherwise.

	 @param    LocalWindowShare object instance to preclude the specified LocalWindowShare from being captured
	 */
	public void precludeWindow(LocalWindowShare lws) {
		precludeWindowNative(objPtr, lws);
	}

	/**
	 \~english
	 @brief    Removes primary monitor capture from the specified LocalRenderer object.

	 @param    LocalRenderer object    LocalRenderer对象删除
	 @return                           如果监控从渲染器中成功删除，则为true。

	 \~chinese
	 @brief    从指定的LocalRender对象中删除主显示器捕获。

	 @param    LocalRenderer object    LocalRenderer对象删除
	 @return                           如果监控从渲染器中成功删除，则为true。
	 */
	public boolean removeFromLocalRenderer(LocalRenderer LocalRenderer) {
		return removeFromLocalRendererNative(objPtr, LocalRenderer);
	}

	/**
	 \~english
	 @brief    Removes monitor capture from the specified RemoteRenderer.

	 The RemoteRenderer reserves the space where the built-in monitor was located.

	 @param    RemoteRenderer object    RemoteRenderer对象删除
	 @return                            如果监控从渲染器中成功删除，则为true。

	 \~chinese
	 @brief    从指定的RemoteRenderer删除显示器捕获。

	 远程渲染器保留内置显示器所在的空间。

	 @param    RemoteRenderer object     RemoteRenderer对象删除
	 @return                            如果监控从渲染器中成功删除，则为true。
	 */
	public boolean removeFromRemoteRenderer(RemoteRenderer remoteRenderer) {
		return removeFromRemoteRendererNative(objPtr, remoteRenderer);
	}

	/**
	 \~english
	 @brief    Sets capture size range and fps range to InCallMonitor.

	 Specified fps range is respected if the capture device supports it, otherwise the capture FPS  will match the maximum frame rate support by the device.

	 @param    maxFrameInterval   maximum minimum frame interval (the minimum of the frame interval sample)
	 @param    minFrameInterval   minimum frame interval (the maximum of the frame intervals sample)
	 @param    maxWidth               maximum pixel width
	 @param    minWidth               minimum pixel width
	 @param    maxHeight              maximum pixel height
	 @param    minHeight              minimum pixel height
	 @return                      if the operation completed successfully.

	 \~chinese
	 @brief    为InCallMonitor设置捕获大小范围和FPS

	 如果捕获设备支持指定的fps范围，则对其进行验证，否则，捕获fps将与设备支持的最大帧速率相匹配。

	 @param    maxFrameInterval       最大最小帧间间隔(帧间间隔样本的最小值)
	 @param    minFrameInterval       最小帧间间隔(帧间间隔样本的最大值)
	 @param    maxWidth               最大帧宽
	 @param    minWidth               最小帧宽
	 @param    maxHeight              最大帧高
	 @param    minHeight              最小帧高
	 @return                          如果操作成功完成，则为true。

	 */
	public boolean setBoundsConstraints(long maxFrameInterval, long minFrameInterval, int maxWidth, int minWidth, int maxHeight, int minHeight) {
		// After dispose, objPtr is 0 and this call, like every other forwarding method, passes
		// that 0 handle to native code.
		return setBoundsConstraintsNative(objPtr, maxFrameInterval, minFrameInterval, maxWidth, minWidth, maxHeight, minHeight);
	}

	/**
	 \~english
	 @brief    Sets the frame capture interval for the InCallMonitor (in ms).

	 Specified frame capture interval is validated if the capture device supports it, otherwise, the capture frame interval will match the valid capture frame interval supported by the device.

	 @param    frameInterval   frame interval (in milliseconds)
	 @return                   if the operation completed successfully.

	 \~chinese
	 @brief    为InCallMonitor设置帧捕获间隔(以ms为单位)。

	 如果捕获设备支持指定的帧捕获间隔，则对其进行验证，否则，捕获帧间隔将与设备支持的有效捕获帧间隔匹配。

	 @param    frameInterval   帧间隔(以毫秒为单位)
	 @return                   如果操作成功完成，则为true。

	 */
	public boolean setCaptureInterval(long frameInterval) {
		return setCaptureIntervalNative(objPtr, frameInterval);
	}

	/**
	 \~english
	 @brief     Sets the capture size, minimum and maximum fps.

	 Specified fps range is respected if the capture device supports it, otherwise the capture FPS  will match the maximum frame rate support by the device.

	 @param     maxFrameInterval        maximum frame interval in milliseconds (ms)
	 @param     minFrameInterval        minimum frame interval in milliseconds (ms)
	 @param     width                   for the capture device.
	 @param     height                  for the capture device.
	 @param     scaleFactor             scale factor
	 @return                            if the operation completed successfully.

	 \~chinese
	 @brief    为InCallMonitor设置捕获大小，最小和最大FPS。

	 如果捕获设备支持指定的fps范围，则对其进行验证，否则，捕获fps将与设备支持的最大帧速率相匹配。

	 @param     maxFrameInterval        最大帧间间隔(以毫秒为单位)
	 @param     minFrameInterval        最小帧间间隔(以毫秒为单位)
	 @param     width                   捕获设备的宽度。
	 @param     height                  捕获设备的高度。
	 @param     scaleFactor             缩放系数
	 @return                            如果操作成功完成，则为true。

	 */
	public boolean setDiscreteConstraints(long maxFrameInterval, long minFrameInterval, int width, int height, float scaleFactor) {
		return setDiscreteConstraintsNative(objPtr, maxFrameInterval, minFrameInterval, width, height, scaleFactor);
	}

	/**
	 \~english
	 @brief    Sets the frame capture interval for the InCallMonitor (in ms).
	 Specified frame capture interval is validated if the capture device supports it,
	 otherwise, the capture frame interval will match the valid capture frame interval
	 supported by the device.
	 @param    frameInterval   frame interval (in milliseconds)
	 @return                   if the operation completed successfully.

	 \~chinese
	 @brief    为InCallMonitor设置帧捕获间隔(以ms为单位)。
	 如果捕获设备支持指定的帧捕获间隔，则对其进行验证，
	 否则，捕获帧间隔将匹配有效的捕获帧间隔
	 设备支持的。
	 @param    frameInterval   帧间隔(以毫秒为单位)
	 @return                  如果操作成功完成，则为true。
	 */
	public boolean setFrameInterval(long frameInterval) {
		return setFrameIntervalNative(objPtr, frameInterval);
	}

	/**
	 \~english
	 @brief    Optimizes capturing for low latency.

	 This optimization introduces incompatibilities with other MibevoClient functions,
	 such as effects, and should not be set when latency is not the most important factor.
	 It works best in LAN environments.
	 It is applied to the first call to linkToRemoteRenderer() or linkToLocalRenderer().

	 @param    isLowLatency       defines if low latency will be applied
	 @return                      if the operation was successful

	 \~chinese
	 @brief    优化低延迟的捕获。

	 此优化引入了与其它VidyoClient函数的不兼容性，
	 如效果，当延迟不是最重要的因素时，不应设置。
	 它在局域网环境中效果最好。
	 它应用于对linkToRemoteRenderer()或linkToLocalRenderer()的第一个调用。

	 @param    isLowLatency       定义是否应用低延迟
	 @return                      如果操作成功，则为true
	 */
	public boolean setLowLatencyProfile(boolean isLowLatency) {
		// According to the documentation above, this takes effect only at the first link to a
		// renderer, so it must be called before that.
		return setLowLatencyProfileNative(objPtr, isLowLatency);
	}

	/**
	 \~english
	 @brief    Set position for primary monitor capture in the specified LocalRenderer object.

	 @param    LocalRenderer object required and updated with new primary monitor position on the LocalRenderer object.
	 @param    x    primary monitor X position
	 @param    y    primary monitor Y position
	 @param    width           required as primary monitor will be scaled to fit specified width and height
	 @param    height          required as primary monitor will be scaled to fit specified width and height
	 @param    animationSpeed  0=no animation, higher values for faster animation
	 @return                   if the operation completed successfully.

	 \~chinese
	 @brief    在指定的LocalRenderer对象中设置主显示器捕获的位置。

	 @param    LocalRenderer object required and updated with new primary monitor position on the LocalRenderer object.
	 @param    x    主显示器X位置
	 @param    y    主显示器Y位置
	 @param    width            对主监视器进行设置是必要的，这样才能适合指定的宽度和高度
	 @param    height           对主监视器进行设置是必要的，这样才能适合指定的宽度和高度
	 @param    animationSpeed   0=无动画，更高值的动画就更快
	 @return                    如果操作成功完成，则为true。

	 */
	public boolean setPositionInLocalRenderer(LocalRenderer LocalRenderer, int x, int y, int width, int height, long animationSpeed) {
		// The renderer object itself is passed, not its handle, and native code reads it from
		// there.
		return setPositionInLocalRendererNative(objPtr, LocalRenderer, x, y, width, height, animationSpeed);
	}

	/**
	 * Every native method receives this object's handle as its first argument, rPtr.
	 */
	private native long addToLocalRendererNative(long rPtr, LocalRenderer LocalRenderer);

	private native boolean addToRemoteRendererNative(long rPtr, RemoteRenderer RemoteRenderer);

	private native void clearConstraintsNative(long rPtr);

	private native LocalMonitorState getPreviewFrameDataUriNative(long rPtr, long width, long height, StringBuilder videoFrame);

	private native boolean getPreviewFrameDataUriAsyncNative(long rPtr, long width, long height);

	private native long constructCopyNative(long rPtr);

	private native void destructNative(long rPtr);

	private native String getIdNative(long rPtr);

	private native String getNameNative(long rPtr);

	private native boolean isPrimaryNative(long rPtr);

	private native void precludeApplicationNative(long rPtr, LocalWindowShare localWindowShare);

	private native void precludeWindowNative(long rPtr, LocalWindowShare localWindowShare);

	private native boolean removeFromLocalRendererNative(long rPtr, LocalRenderer LocalRenderer);

	private native boolean removeFromRemoteRendererNative(long rPtr, RemoteRenderer RemoteRenderer);

	private native boolean setBoundsConstraintsNative(long rPtr, long maxFrameInterval, long minFrameInterval, int maxWidth, int minWidth, int maxHeight, int minHeight);

	private native boolean setCaptureIntervalNative(long rPtr, long frameInterval);

	private native boolean setDiscreteConstraintsNative(long rPtr, long maxFrameInterval, long minFrameInterval, int width, int height, float scaleFactor);

	private native boolean setFrameIntervalNative(long rPtr, long frameInterval);

	private native boolean setLowLatencyProfileNative(long rPtr, boolean isLowLatency);

	private native boolean setPositionInLocalRendererNative(long rPtr, LocalRenderer LocalRenderer, int x, int y, int width, int height, long animationSpeed);
}
