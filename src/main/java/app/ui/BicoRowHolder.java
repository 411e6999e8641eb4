/*
 * Holds the views of one harvest-document row, so an adapter can fill a row without looking its
 * views up again on every bind. The outer class only groups BicoHolder and cannot be created. The
 * holder finds every child view once, when it is built, and exposes each one through a getter.
 * Whether the send and action buttons appear is fixed in the constructor and is not changed
 * anywhere in this class.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.itsystems.projectsicoamovil.R;

// The row of a harvest document (layout bico_row_item): the list row of BicoListActivity, and the header
// of the evidence list.
public final class BicoRowHolder {

    /**
     * Private, so the class only serves as a namespace for BicoHolder.
     */
    private BicoRowHolder() {
    }

    /**
     * Every field is looked up once in the constructor and stays final, so binding a recycled row
     * reuses the same view references.
     */
    public static class BicoHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView subtitleView;
        private final TextView summaryView;
        private final TextView detailView;
        private final TextView noteView;
        private final TextView requestTypeView;
        private final TextView dateView;
        private final View observationLayout;
        private final View observationButton;
        private final View sendButton;
        private final View actionButton;

        // withActions: the row shows the buttons that send the document (the list of documents).
        public BicoHolder(View itemView, boolean withActions) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txtBicoTitle);
            subtitleView = itemView.findViewById(R.id.txtBicoSubtitle);
            summaryView = itemView.findViewById(R.id.txtBicoSummary);
            detailView = itemView.findViewById(R.id.txtBicoDetail);
            noteView = itemView.findViewById(R.id.txtBicoNote);
            requestTypeView = itemView.findViewById(R.id.txtBicoRequestType);
            dateView = itemView.findViewById(R.id.txtBicoDate);
            observationLayout = itemView.findViewById(R.id.lyBicoObservation);
            observationButton = itemView.findViewById(R.id.btnBicoObservation);
            sendButton = itemView.findViewById(R.id.btnBicoSend);
            actionButton = itemView.findViewById(R.id.btnBicoAction);
            // The actions container is hidden with GONE rather than INVISIBLE, so a row without
            // actions reserves no space for the buttons. The button fields are looked up in both
            // cases.
            itemView.findViewById(R.id.lyBicoActions).setVisibility(withActions ? View.VISIBLE : View.GONE);
        }

        public TextView getTitleView() { return titleView; }
        public TextView getSubtitleView() { return subtitleView; }
        public TextView getSummaryView() { return summaryView; }
        public TextView getDetailView() { return detailView; }
        public TextView getNoteView() { return noteView; }
        public TextView getRequestTypeView() { return requestTypeView; }
        public TextView getDateView() { return dateView; }
        public View getObservationLayout() { return observationLayout; }
        public View getObservationButton() { return observationButton; }
        public View getSendButton() { return sendButton; }
        public View getActionButton() { return actionButton; }
    }
}
