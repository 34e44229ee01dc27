/*
 * Supplies the rate buttons for the survey list from ImmutableData.npsSurveyNumberList, where each
 * Triple holds the shown number, whether it is selected, and the background drawable used when
 * unselected. A tap first reports its adapter position to the registered OnClickListener, then
 * marks that position as the only selected entry and redraws every row.
 */
package com.dormevo.ui.nps

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.databinding.ItemSurveyNumberBinding
import com.dormevo.utils.ScreenUtils
import com.dormevo.utils.immutableData.ImmutableData

class RateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnClickListener? = null

    /**
     * Changed in place by onSelectNumber, so the returned list has to be mutable.
     */
    private val listSurveyPoint = ImmutableData.npsSurveyNumberList()

    fun setListener(onClickListener: OnClickListener) {
        this.listener = onClickListener
    }

    /**
     * Rebuilds each entry with the selected flag true only at the matching index, so at most one
     * item is selected; the full refresh also redraws the item that was selected before.
     */
    private fun onSelectNumber(position: Int) {
        listSurveyPoint.forEachIndexed { index, pair ->
            listSurveyPoint[index] = Triple(pair.first, index == position, pair.third)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemSurveyNumberBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).onBind(listSurveyPoint[position])
    }

    override fun getItemCount(): Int {
        return listSurveyPoint.size
    }

    inner class ViewHolder(val binding: ItemSurveyNumberBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.buttonSurveyPoint.setOnClickListener {
                // The listener hears about the tap before the selection is redrawn; both calls use
                // the same adapter position.
                listener?.onClick(adapterPosition)
                onSelectNumber(adapterPosition)
            }
        }

        @SuppressLint("UseCompatLoadingForDrawables", "ResourceType")
        fun onBind(item: Triple<Int, Boolean, Int>) {
            // Five items span the screen width minus R.dimen.dp_160. For a 1080 px screen where
            // that dimension is 480 px, each item is 120 px square.
            val itemWidth =
                ((ScreenUtils.getWidthScreen(binding.root.context) - binding.root.context.resources.getDimension(
                    R.dimen.dp_160
                )) / 5).toInt()
            binding.layoutItemSurvey.layoutParams.width = itemWidth
            binding.layoutItemSurvey.layoutParams.height = itemWidth
            binding.buttonSurveyPoint.text = item.first.toString()
            binding.buttonSurveyPoint.setBackgroundResource(
                if (item.second) {
                    // The selected background is chosen by position: 7 and 8 get the medium style,
                    // 9 and 10 the high style, and every other position gets the default selected
                    // style.
                    when (adapterPosition) {
                        7,8 -> R.drawable.custom_button_survey_medium_point_selected
                        9,10 -> R.drawable.custom_button_survey_high_point_selected
                        else -> R.drawable.custom_button_survey_selected
                    }
                } else {
                    item.third
                }
            )
            binding.buttonSurveyPoint.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (item.second) R.color.white else R.color.blur_black
                )
            )
        }

    }

    interface OnClickListener {
        fun onClick(position: Int)
    }

}
