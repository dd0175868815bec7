/*
 * Shows batch rows in a RecyclerView, each with a name and, unless compact, a status checkbox. The
 * adapter owns its item list, which setItems replaces in full, and passes the optional listener to
 * each holder when it binds. Row taps and checkbox toggles go to that listener.
 */
package batchprogress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.jorah.pvzbd.R

class BatchProgressAdapter(val compact: Boolean) : RecyclerView.Adapter<BatchProgressViewHolder>() {
    private var items = arrayListOf<BatchProgressModel>()
    private var listener: OnBatchActionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchProgressViewHolder {
        return BatchProgressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_user_profile_batch_item,parent,false), compact)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        holder.bind(items[position],listener)
    }

    fun setItems(newItems: ArrayList<BatchProgressModel>) {
        // Items are copied into the owned list, and with no diff the whole list redraws.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Only rows bound after this call get the new listener.
     */
    fun setListener(listener: OnBatchActionListener) {
        this.listener = listener
    }

    interface OnBatchActionListener {
        fun onBatchClicked(batchId: Int, batchName: String, position: Int, btnType: String)
        fun onStatusChanged(newStatus: Boolean, preStatus: String)
    }
}

class BatchProgressViewHolder(itemView: View, compact: Boolean) : RecyclerView.ViewHolder(itemView) {
    private val name = itemView.requireViewById<TextView>(R.id.name)
    private val status = itemView.requireViewById<CheckBox>(R.id.status)

    /**
     * compact is fixed per holder, so the checkbox stays hidden while the holder lives.
     */
    init { if (compact) status.visibility = View.GONE }

    fun bind(batch: BatchProgressModel, listener: BatchProgressAdapter.OnBatchActionListener?) {
        name.text = batch.batchName
        // Clearing the old listener first stops the recycled row from reporting the programmatic
        // change below.
        status.setOnCheckedChangeListener(null)
        // Only a status of "true", in any case, checks the box.
        status.isChecked = batch.status.toBoolean()
        itemView.setOnClickListener { listener?.onBatchClicked(batch.batchId, batch.batchName, layoutPosition, "row") }
        // preStatus is the status string captured at bind time.
        status.setOnCheckedChangeListener { _, checked -> listener?.onStatusChanged(checked, batch.status) }
    }
}
