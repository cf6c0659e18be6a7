package app.ui.input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.AppCompatEditText;

import b5.l0_2;

// InputConnection wrapper that hands IME content commits to the edit
// text's content receiver. Every other InputConnection method passes
// straight through.
//
// When the IME asks for read-URI permission, the permission is requested
// and the content info is added to the extras. Content is built with
// source 2 (input method); the wrapped connection only gets the commit
// when the receiver leaves part of the content unhandled.
public final class ContentCommitConnection extends InputConnectionWrapper {
  public final EditTextHolder holder;

  public ContentCommitConnection(InputConnection delegate, EditTextHolder holder) {
    // Passing false makes the wrapped target fixed, so setTarget throws.
    super(delegate, false);
    this.holder = holder;
  }

  @Override
  public final boolean commitContent(InputContentInfo infoWrapper, int flags, Bundle extras) {
    ContentInfoHolder infoHolder =
        (infoWrapper == null)
            ? null
            : new ContentInfoHolder(new ContentInfoHolder.InputContentInfoWrapper(infoWrapper));
    EditTextHolder holderLocal = holder;
    AppCompatEditText editText = holderLocal.editText;
    Bundle bundleSynth = extras;
    if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
      try {
        // If the request fails, the original commit goes to the wrapped connection unchanged.
        infoHolder.wrapper.contentInfo.requestPermission();
      } catch (Exception e) {
        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
        return super.commitContent(infoWrapper, flags, extras);
      }
      InputContentInfo framework = infoHolder.wrapper.contentInfo;
      // Copies the caller's extras instead of writing into them. Null extras become a new bundle.
      Bundle source = (bundleSynth == null) ? new Bundle() : new Bundle(bundleSynth);
      source.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", framework);
      bundleSynth = source;
    }

    // Without the read-permission flag, the caller's extras are used as given.
    InputContentInfo framework = infoHolder.wrapper.contentInfo;
    ClipData clip = new ClipData(
        framework.getDescription(),
        new ClipData.Item(framework.getContentUri())
    );
    b5.d_2.b_2 builder;
    // Both paths build with the same clip and source 2. Below API 31 the fields are set directly
    // on the compat builder.
    if (Build.VERSION.SDK_INT >= 31) {
      builder = new b5.d_2.a_2(clip, 2);
    } else {
      b5.d_2.c_2 compat = new b5.d_2.c_2();
      builder = compat;
      compat.a = clip;
      compat.b = 2;
    }
    builder.a(framework.getLinkUri());
    builder.setExtras(bundleSynth);
    // A null result means the receiver handled all content, so success is reported without the
    // wrapped connection. The fallback gets the original flags and extras, not the copy.
    if (l0_2.j(editText, builder.build()) == null) {
      return true;
    }
    return super.commitContent(infoWrapper, flags, extras);
  }
}
