/*
 * RecyclerView adapter over a list of Huerto that the caller supplies. onCreateViewHolder inflates
 * a row and wires its three click targets once per holder. onBindViewHolder copies one item's
 * texts and date into the holder. Each click reports the holder's current adapter position rather
 * than the position at bind time, so a row that has moved still reports the right index.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.itsystems.projectsicoamovil.Models.Huerto;
import com.example.itsystems.projectsicoamovil.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

import app.ui.BicoRowHolder;

/**
 * The rows of the stored harvest documents (BicoListActivity), each with its send buttons; taps go to the
 * Listener with the row's position.
 */
public class BicoListAdapter extends RecyclerView.Adapter<BicoRowHolder.BicoHolder> {

    public interface Listener {
        // The row itself: opens the document's evidence.
        void onItemClick(View view, int position);

        void onSend(int position);

        void onAction(int position);
    }

    /**
     * The list is kept by reference, not copied. A caller that changes it must notify the adapter
     * itself so the rows stay in step.
     */
    private final List<Huerto> items;
    private final Listener listener;

    public BicoListAdapter(List<Huerto> items, Listener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BicoRowHolder.BicoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bico_row_item, parent, false);
        final BicoRowHolder.BicoHolder holder = new BicoRowHolder.BicoHolder(view, true);
        // getAdapterPosition is read at click time. While a removal is pending it can be
        // RecyclerView.NO_POSITION (-1), and the listener receives that value unchecked.
        view.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
        holder.getSendButton().setOnClickListener(v -> listener.onSend(holder.getAdapterPosition()));
        holder.getActionButton().setOnClickListener(v -> listener.onAction(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(BicoRowHolder.BicoHolder holder, int position) {
        Huerto huerto = items.get(position);
        holder.getTitleView().setText(huerto.getTitle());
        holder.getSubtitleView().setText(huerto.getSubtitle());
        holder.getSummaryView().setText(huerto.getSummary());
        holder.getDetailView().setText(huerto.getDetail());
        holder.getNoteView().setText(huerto.getNote());
        holder.getRequestTypeView().setText(huerto.getRequestType());
        // getDate must not return null, because both setTime and format need a date. Only the year
        // is compared, in the default time zone, so any moment in year 2000 gives an empty field.
        // Any other year shows the locale's medium date format.
        Calendar c = Calendar.getInstance();
        c.setTime(huerto.getDate());
        // year 2000 marks a document without a date
        holder.getDateView().setText(c.get(Calendar.YEAR) == 2000 ? ""
                : DateFormat.getDateInstance(DateFormat.MEDIUM).format(huerto.getDate()));
    }
}
