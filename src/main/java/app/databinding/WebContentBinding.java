/*
 * Shows a notice block in a web view with a title, hiding the content and showing a progress bar
 * while no block is set. setItem registers the block for change events and marks bit 0x1, and a
 * whole-object change on the block marks the same bit through onFieldChange. executeBindings then
 * pushes the title, content and visibilities in one pass.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.twobegypt.android.R;

import app.helpers.BindingAdapters;
import app.storelocator.NoticeBlock;

public class WebContentBinding
  extends WebViewBinding
{
  /**
   * Bit 0x1 marks an item change and 0x2 a full invalidate. The constructor's invalidateAll sets
   * 0x2, so the first pass binds the empty state.
   */
  public long dirtyFlags = -1L;
  public final LinearLayout mboundView1;
  public final TextView mboundView2;
  public final ProgressBar mboundView4;
  
  public WebContentBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // A null id map means all five views are located through layout tags alone.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, null, null));
  }
  
  // The layout's views are mapped once and handed on here.
  private WebContentBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 1, (WebView)paramArrayOfObject[3]);
    webView.setTag(null);
    ((RelativeLayout)paramArrayOfObject[0]).setTag(null);
    mboundView1 = ((LinearLayout)paramArrayOfObject[1]);
    mboundView1.setTag(null);
    mboundView2 = ((TextView)paramArrayOfObject[2]);
    mboundView2.setTag(null);
    mboundView4 = ((ProgressBar)paramArrayOfObject[4]);
    mboundView4.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = dirtyFlags;
      dirtyFlags = 0L;
    }
    NoticeBlock localNoticeBlock = mItem;
    String title = null;
    String content = null;
    int contentVisibility = 0;
    int progressVisibility = 0;
    long l2 = l & 0x3;
    // Either bit rebinds everything, since all four views depend on the one item.
    if (l2 != 0L)
    {
      if (localNoticeBlock != null)
      {
        title = localNoticeBlock.getTitle();
        content = localNoticeBlock.getContent();
      }
      boolean isMissing = localNoticeBlock == null;
      if (l2 != 0L)
      {
        if (isMissing) {
          l = l | 0x8 | 0x20;
        } else {
          l = l | 0x4 | 0x10;
        }
      }
      // Without an item the progress bar shows instead of the content.
      contentVisibility = isMissing ? 8 : 0;
      progressVisibility = isMissing ? 0 : 8;
    }
    if ((l & 0x3) != 0L)
    {
      // For example, with mItem null, content and title are both null: the web view gets null
      // content, the title text is set to null, mboundView1 becomes GONE (8) and mboundView4
      // VISIBLE (0).
      BindingAdapters.loadContent(webView, content);
      mboundView1.setVisibility(contentVisibility);
      TextViewBindingAdapter.setText(mboundView2, title);
      mboundView4.setVisibility(progressVisibility);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long l = dirtyFlags;
      if (l != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    if (paramInt1 != 0) {
      return false;
    }
    NoticeBlock localNoticeBlock = (NoticeBlock)paramObject;
    // Only field id 0, the whole-object notice, triggers a rebind; other field changes are ignored
    // and reported as unhandled.
    if (paramInt2 == 0)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public void setItem(NoticeBlock paramNoticeBlock)
  {
    // Registering under id 0 moves change listening from any previous block to this one, and 0 is
    // the id onFieldChange checks.
    updateRegistration(0, paramNoticeBlock);
    mItem = paramNoticeBlock;
    synchronized (this)
    {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }
}
