package lanrotra.edgelighting.Splashexitmatrixapps34.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * GridView that can report its full content height, for use inside a scrolling parent.
 */
public class ExpandableGridView extends GridView
{
   public boolean expanded = false;

   public ExpandableGridView(Context context, AttributeSet attrs, int defStyle)
   {
      super(context, attrs, defStyle);
   }

   public ExpandableGridView(Context context, AttributeSet attrs)
   {
      super(context, attrs);
   }

   public ExpandableGridView(Context context)
   {
      super(context);

   }


   public boolean isExpanded()
   {
      return expanded;
   }

   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
   {
      if (isExpanded())
      {
         // Calculate entire height by providing a very large height hint.
         // But do not use the highest 2 bits of this integer; those are
         // reserved for the MeasureSpec mode.
         int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
            MeasureSpec.AT_MOST);
         // Measure with the large AT_MOST hint so the grid reports the height of all its rows
         // instead of scrolling inside a bounded height.
         super.onMeasure(widthMeasureSpec, expandSpec);

         ViewGroup.LayoutParams params = getLayoutParams();
         // Pinning the layout height to the measured height keeps later layout passes from
         // shrinking it back; getLayoutParams must be non-null here.
         params.height = getMeasuredHeight();
      }
      else
      {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
   }


   public void setExpanded(boolean expanded)
   {
      this.expanded = expanded;
   }
}
