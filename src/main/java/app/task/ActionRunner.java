/*
 * Runnable that performs one of five deferred actions picked by kind, casting target, first and
 * second to the types that kind expects, so a wrong combination fails with ClassCastException only
 * when run. Kinds 0 and 1 forward DRM errors and audio format changes to listeners. Kind 2
 * finishes RTP transport setup for an RTSP load, and kind 3 runs a site request with a timeout and
 * posts its Result to LiveData. Any other kind asks a video activity's view model to load a site.
 */
package app.task;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.exoplayer.rtsp.RtpDataChannel;
import androidx.media3.exoplayer.rtsp.RtpDataLoadable;
import androidx.media3.exoplayer.rtsp.RtspClient;
import androidx.media3.exoplayer.rtsp.RtspMediaPeriod;
import androidx.media3.exoplayer.rtsp.RtspMessageChannel;

import com.fongmi.android.tv.ui.activity.VideoActivity;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import audio.AudioEventListener;
import bean.Result;
import app.entity.SiteEntity;
import exceptions.ResultException;
import media.Format;
import source.MediaSource;
import source.SourceEventListener;
import viewmodel.SiteViewModel;

public final class ActionRunner implements Runnable {

    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public ActionRunner(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final SourceList.ForwardingListener forwardingListener = (SourceList.ForwardingListener) this.target;
                final Pair pair = (Pair) this.first;
                final Exception exc = (Exception) this.second;

                SourceEventListener eventListener = forwardingListener.outer.eventListener;
                // The pair carries the window index as an Integer, unboxed here, and the period
                // id.
                eventListener.onDrmSessionManagerError(((Integer)pair.first).intValue(), (MediaSource.PeriodId)pair.second, exc);
                return;
            case 1:
                final AudioEventListener.Dispatcher dispatcher = (AudioEventListener.Dispatcher) this.target;
                final Format format = (Format) this.first;
                final DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation) this.second;

                // The legacy no-argument callback runs before the one with the format and the
                // reuse evaluation.
                dispatcher.listener.onLegacyInputFormatChanged();
                dispatcher.listener.onInputFormatChanged(format, evaluation);
                return;
            case 2:
                final RtpDataLoadable loadable = (RtpDataLoadable) this.target;
                final String transport = (String) this.first;
                final RtpDataChannel channel = (RtpDataChannel) this.second;

                // The loadable's event listener target must be an RtpLoadInfo, and the negotiated
                // transport string is recorded on it before tracks are set up.
                RtspMediaPeriod.RtpLoadInfo loadInfo = (RtspMediaPeriod.RtpLoadInfo) loadable.eventListener.target;
                loadInfo.transport = transport;
                RtspMessageChannel.InterleavedBinaryDataListener dataListener = channel.getInterleavedBinaryDataListener();
                // A channel's data listener is registered under its local port only when it has one;
                // the final call runs either way.
                if (dataListener != null) {
                    RtspClient client = loadInfo.this$0.rtspClient;
                    int localPort = channel.getLocalPort();
                    client.messageChannel.interleavedBinaryDataListeners.put(localPort, dataListener);
                    // Marks the period as carrying RTP over the TCP message channel.
                    loadInfo.this$0.isUsingRtpTcp = true;
                }
                loadInfo.this$0.maybeSetupTracks();
                return;
            case 3:
                final SiteViewModel siteViewModel = (SiteViewModel) this.target;
                final MutableLiveData liveData = (MutableLiveData) this.first;
                final Callable callable = (Callable) this.second;

                Objects.requireNonNull(siteViewModel);
                try {
                    // Thread.interrupted clears the interrupt flag, and an interrupted thread
                    // posts nothing.
                    if (!Thread.interrupted()) {
                        // Blocks up to 30000 ms for the submitted callable; a timeout throws
                        // TimeoutException, which lands in the catch below.
                        liveData.postValue((Result) siteViewModel.executor.submit(callable).get(30000L, TimeUnit.MILLISECONDS));
                    }
                    return;
                } catch (Throwable e) {
                    if ((e instanceof InterruptedException) || Thread.interrupted()) {
                        return;
                    }
                    // A failure whose cause is a ResultException posts Result.error with that
                    // message. Anything else, such as a timeout with no cause, posts an empty
                    // Result.
                    liveData.postValue(e.getCause() instanceof ResultException ? Result.error(e.getCause().getMessage()) : new Result());
                    e.printStackTrace();
                    return;
                }
            default:
                final VideoActivity videoActivity = (VideoActivity) this.target;
                final SiteEntity siteEntity = (SiteEntity) this.first;
                final String key = (String) this.second;

                Objects.requireNonNull(videoActivity);
                try {
                    // Any Throwable from loading is swallowed, so nothing is reported back.
                    videoActivity.viewModel.load(siteEntity, key, true);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
        }
    }
}
