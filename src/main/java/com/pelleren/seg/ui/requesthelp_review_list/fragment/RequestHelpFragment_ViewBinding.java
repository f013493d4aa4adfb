/*
 * Connects three views in the fragment's layout to its click handlers: cancel, image picker and
 * post each call the matching fragment method through a debouncing listener. The constructor looks
 * each view up as required and keeps it in a field so unbind can detach its listener. unbind
 * releases the target and all three listeners once; a second call throws IllegalStateException.
 */
package com.pelleren.seg.ui.requesthelp_review_list.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleren.seg.R;

public class RequestHelpFragment_ViewBinding
  implements Unbinder
{
  private RequestHelpFragment target;
  private View view2131296363;
  private View view2131296365;
  private View view2131296514;

  public RequestHelpFragment_ViewBinding(final RequestHelpFragment target, View view)
  {
    this.target = target;
    View found = Utils.findRequiredView(view, R.id.content_cancel, "method 'onCancelImage'");
    this.view2131296514 = found;
    // A debouncing listener keeps a rapid double tap from running the handler twice in quick
    // succession, which matters most for the post button.
    found.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onCancelImage();
      }
    });
    found = Utils.findRequiredView(view, R.id.btnImagePicker, "method 'onImagePicker'");
    this.view2131296363 = found;
    found.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onImagePicker();
      }
    });
    found = Utils.findRequiredView(view, R.id.btnPost, "method 'onPostRequestHelp'");
    this.view2131296365 = found;
    found.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onPostRequestHelp();
      }
    });
  }

  @Override
  public void unbind()
  {
    // target doubles as the bound flag: non-null means the listeners are still attached.
    if (this.target != null)
    {
      this.target = null;
      this.view2131296514.setOnClickListener(null);
      this.view2131296514 = null;
      this.view2131296363.setOnClickListener(null);
      this.view2131296363 = null;
      this.view2131296365.setOnClickListener(null);
      this.view2131296365 = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
