package app.task;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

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

/**
 * Deferred action taking a target and two arguments, selected by kind; the arguments must match
 * the types that kind expects.
 */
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
                // The pair carries the window index first and the period id second.
                eventListener.onDrmSessionManagerError(((Integer)pair.first).intValue(), (MediaSource.PeriodId)pair.second, exc);
                return;
            case 1:
                final AudioEventListener.Dispatcher dispatcher = (AudioEventListener.Dispatcher) this.target;
                final Format format = (Format) this.first;
                final DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation) this.second;

                // The legacy callback fires before the new one, so listeners see both in that
                // order.
                dispatcher.listener.onLegacyInputFormatChanged();
                dispatcher.listener.onInputFormatChanged(format, evaluation);
                return;
            case 2:
                final androidx.media3.exoplayer.rtsp.b_2 rtspCallback = (androidx.media3.exoplayer.rtsp.b_2) this.target;
                final String value = (String) this.first;
                final androidx.media3.exoplayer.rtsp.a_2 rtspTrack = (androidx.media3.exoplayer.rtsp.a_2) this.second;

                androidx.media3.exoplayer.rtsp.f_2.d listener = (androidx.media3.exoplayer.rtsp.f_2.d) ((BoundAction) rtspCallback.c).target;
                listener.c = value;
                androidx.media3.exoplayer.rtsp.g_2.a_2 loader = rtspTrack.k();
                // A loader is registered under its track id only when the track has one; the final
                // call runs either way.
                if (loader != null) {
                    androidx.media3.exoplayer.rtsp.d client = listener.this$0.v;
                    int trackId = rtspTrack.d();
                    client.B.s.put(trackId, loader);
                    listener.this$0.N = true;
                }
                listener.this$0.k();
                return;
            case 3:
                final SiteViewModel siteViewModel = (SiteViewModel) this.target;
                final MutableLiveData liveData = (MutableLiveData) this.first;
                final Callable callable = (Callable) this.second;

                Objects.requireNonNull(siteViewModel);
                try {
                    // An interrupt before submitting skips the load without posting a result.
                    if (!Thread.interrupted()) {
                        // Waits at most 30 seconds; a timeout lands in the catch as a failure.
                        liveData.postValue((Result) siteViewModel.executor.submit(callable).get(30000L, TimeUnit.MILLISECONDS));
                    }
                    return;
                } catch (Throwable e) {
                    // An interrupted task posts nothing, so a cancelled request never overwrites
                    // newer data.
                    if ((e instanceof InterruptedException) || Thread.interrupted()) {
                        return;
                    }
                    // A ResultException cause carries its message into an error Result; any other
                    // failure posts an empty Result.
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
                    videoActivity.viewModel.load(siteEntity, key, true);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
        }
    }
}
