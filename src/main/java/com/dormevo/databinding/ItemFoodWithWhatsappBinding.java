/*
 * Binds the item_food_with_whatsapp layout, a ConstraintLayout root with a barrier, an order row
 * and six text views for name, addition, cost, amount and the increase and decrease controls. The
 * inflate overloads build the tree and pass it to bind, which resolves all eight children in a
 * fixed order. The binding keeps only final references, so callers update the amount and wire the
 * increase and decrease controls through these fields.
 */
package com.dormevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormevo.R;

public final class ItemFoodWithWhatsappBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is a ConstraintLayout helper view, but it is looked up and stored like any other
   * child and is required just as strictly.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayoutCompat llOrder;

  @NonNull
  public final AppCompatTextView tvAddition;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvCost;

  @NonNull
  public final AppCompatTextView tvDecrease;

  @NonNull
  public final AppCompatTextView tvIncrease;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemFoodWithWhatsappBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull LinearLayoutCompat llOrder,
      @NonNull AppCompatTextView tvAddition, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvCost, @NonNull AppCompatTextView tvDecrease,
      @NonNull AppCompatTextView tvIncrease, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.llOrder = llOrder;
    this.tvAddition = tvAddition;
    this.tvAmount = tvAmount;
    this.tvCost = tvCost;
    this.tvDecrease = tvDecrease;
    this.tvIncrease = tvIncrease;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodWithWhatsappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodWithWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params. The view is added below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_food_with_whatsapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodWithWhatsappBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    // The eight lookups run in the order barrier, llOrder, tvAddition, tvAmount, tvCost,
    // tvDecrease, tvIncrease, tvName. Only the first missing one is named, so a layout missing
    // both tvCost and tvName reports tvCost.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayoutCompat llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.tvAddition;
      // All six text lookups are typed as AppCompatTextView; a plain view of another class under
      // one of these IDs throws ClassCastException on assignment.
      AppCompatTextView tvAddition = rootView.findViewById(id);
      if (tvAddition == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCost;
      AppCompatTextView tvCost = rootView.findViewById(id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvDecrease;
      AppCompatTextView tvDecrease = rootView.findViewById(id);
      if (tvDecrease == null) {
        break missingId;
      }

      id = R.id.tvIncrease;
      AppCompatTextView tvIncrease = rootView.findViewById(id);
      if (tvIncrease == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind gets a view that is not a
      // ConstraintLayout.
      return new ItemFoodWithWhatsappBinding((ConstraintLayout) rootView, barrier, llOrder,
          tvAddition, tvAmount, tvCost, tvDecrease, tvIncrease, tvName);
    }
    // Turns the ID of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
