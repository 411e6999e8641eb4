/*
 * Binds a RecyclerView list where position 0 is a header describing one Huerto and each later
 * position shows one EvidenciaItem, so list index i sits at adapter position i + 1.
 * getItemViewType picks view type 0 for the header and 1 for items, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills it. Item rows forward button and image taps to
 * an OnItemActionListener with the header offset removed, and notifyItemAt adds the offset back
 * when the caller reports a changed item. The header's observation button hands this adapter to
 * ObservationClickListener, which reads context and huerto and writes nombre and comentario.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.Huerto;
import com.example.itsystems.projectsicoamovil.R;

import java.util.Calendar;
import java.util.List;

import cipher.StringCipher;
import app.date.DateUtils;
import strings.StringDecoder;
import types.RequestType;

public class EvidenciaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemActionListener listener;

    /**
     * Supplies every header text plus the status and request type that item rows depend on;
     * ObservationClickListener also reads its id.
     */
    Huerto huerto;

    /**
     * Used by ObservationClickListener to create the database helper and build the dialog.
     */
    Context context;

    /**
     * Set by ObservationClickListener to the stored observation's part before the first "@", or
     * the whole value when there is no "@".
     */
    String nombre;

    /**
     * Set by ObservationClickListener to the text after the first "@", or empty when absent;
     * ObservationSaveListener appends it back after the edited name.
     */
    String comentario;

    /**
     * Kept by reference, so changes to this list show on screen only after notifyItemAt or another
     * notify call.
     */
    private List<EvidenciaItem> items;

    public EvidenciaAdapter(Huerto huerto, List<EvidenciaItem> list, OnItemActionListener onItemActionListener, Context context) {
        this.items = list;
        this.listener = onItemActionListener;
        this.huerto = huerto;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count includes the header row: three items give 4 rows.
        try {
            // One extra row for the header
            return items.size() + 1;
        } catch (AdapterPositionException e) {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return 0;
        else return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof BicoRowHolder.BicoHolder) {
            BicoRowHolder.BicoHolder bicoHolder = (BicoRowHolder.BicoHolder) holder;

            bicoHolder.getTitleView().setText(huerto.getTitle());
            bicoHolder.getSubtitleView().setText(huerto.getSubtitle());
            bicoHolder.getSummaryView().setText(huerto.getSummary());
            bicoHolder.getDetailView().setText(huerto.getDetail());
            bicoHolder.getNoteView().setText(huerto.getNote());
            bicoHolder.getRequestTypeView().setText(huerto.getRequestType());
            bicoHolder.getObservationLayout().setVisibility(View.VISIBLE);
            // A new listener is made on each bind and holds this adapter, so the dialog can reach
            // huerto and the shared name and comment fields.
            bicoHolder.getObservationButton().setOnClickListener(new ObservationClickListener(this));

            Calendar c = Calendar.getInstance();
            c.setTime(huerto.getDate());

            // A date whose year is 2000 shows a fixed decoded label in the Secondary color; any
            // other date is formatted by DateUtils with a decoded pattern and shown in the Primary
            // color.
            if (c.get(Calendar.YEAR) == 2000) {
                int key = StringDecoder.key();
                bicoHolder.getDateView()
                        .setText(StringDecoder.decode(key * 2 % key == 0 ? ")(<*%"
                                : StringCipher.decode(98, "$'p |#\u007f+|q-ywyjcj7bona:j`bdj?e6`0e>732m"), 4));
                bicoHolder.getDateView().setTextColor(ContextCompat.getColor(bicoHolder.getDateView().getContext(), R.color.Secondary));
            } else {
                int key = StringDecoder.key();
                bicoHolder.getDateView()
                        .setText(DateUtils.formatDate(StringDecoder.decode(key * 5 % key != 0
                                ? StringCipher.decode(62, "/-sppp") : "F(%KJE)no,twvi1Z[.x{-kj", 3), huerto.getDate()));
                bicoHolder.getDateView().setTextColor(ContextCompat.getColor(bicoHolder.getDateView().getContext(), R.color.Primary));
            }
        } else if (holder instanceof EvidenciaHolder) {
            EvidenciaHolder holders = (EvidenciaHolder) holder;

            // The header occupies position 0, so adapter position 3 maps to items.get(2).
            EvidenciaItem item = items.get(i - 1);

            holders.getLabelView().setText(item.getTitulo());

            holders.getDescView().setText(item.getDescripcion());

            // The final setVisibility call in each branch sets the outcome: with status "E" the
            // optional label hides when the item is required again or needs copies, otherwise it
            // hides when the item is required or needs copies.
            if (huerto.getStatus().equals("E")) {
                holders.getOptionalView().setVisibility((item.getObligatorio() || !item.getObligatorioCopias()) ? View.VISIBLE : View.GONE);
                holders.getOptionalView().setVisibility((item.getIsObligatorioOtraVez() || item.getObligatorioCopias() ? View.GONE : View.VISIBLE));
            } else {
                holders.getOptionalView().setVisibility((!item.getObligatorio() && !item.getObligatorioCopias() ? View.VISIBLE : View.GONE));
                holders.getOptionalView().setVisibility((item.getIsObligatorioOtraVez() && item.getObligatorio() ? View.VISIBLE : View.GONE));
                holders.getOptionalView().setVisibility((item.getObligatorio() || item.getObligatorioCopias() ? View.GONE : View.VISIBLE));
            }

            // The print description shows exactly for items that need copies.
            holders.getPrintDescView().setVisibility(item.getObligatorioCopias() ? View.VISIBLE : View.GONE);

            // For copy items the image area is hidden unless the request type equals
            // RequestType.F, in which case its visibility is left as it was; other items always
            // show it.
            if (item.getObligatorioCopias()) {
                if (!huerto.getRequestType().equals(RequestType.F.toString())) {
                    holders.getImageLayout().setVisibility(View.GONE);
                }
            } else {
                holders.getImageLayout().setVisibility(View.VISIBLE);
            }

            // Glide loads the item's image path cropped to fill, shows a half-size thumbnail first
            // and the placeholder until the image arrives.
            Glide.with(holder.itemView.getContext()).load(item.getImagenPath(holder.itemView.getContext()))
                            .centerCrop().placeholder(R.drawable.ic_image_placeholder)
                            .thumbnail(0.5f)
                            .into(holders.getImageView());

            // Items with no image name, or whose name contains the decoded marker, get a Primary
            // tint; otherwise the filter is cleared so a recycled row does not keep an earlier
            // tint.
            if (item.getImagenName() != null) {
                int key = StringDecoder.key();
                if (item.getImagenName().contains(StringDecoder.decode(key * 5 % key == 0 ? "lvhi"
                        : StringDecoder.decode("{|~c\u007fy~ea}eda", 74), 34))) {
                    holders.getImageView().setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.Primary));
                } else {
                    holders.getImageView().setColorFilter(null);
                }
            } else {
                holders.getImageView().setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.Primary));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType yields only 0 or 1, so one of these two branches always applies.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.evidencia_row_item,
                    parent, false);

            return new EvidenciaHolder(itemView, listener);
        } else if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bico_row_item, parent, false);
            // The header holder gets no item listener; its observation button is wired during
            // binding instead.
            return new BicoRowHolder.BicoHolder(itemView, false);
        }

        return null;
    }

    /**
     * Callbacks receive list indices, not adapter positions, because the header offset is already
     * subtracted.
     */
    public interface OnItemActionListener {
        void onAddPhoto(int position);

        void onDeletePhoto(int position);

        void onImageClick(View view, int position);
    }

    public class EvidenciaHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView labelView;

        private ImageButton addPhotoButton, deletePhotoButton;

        private TextView descView;

        private TextView optionalView;

        private TextView printDescView;

        private ImageView imageView;

        private LinearLayout imageLayout;

        /**
         * Taps reach the listener that the adapter held when this holder was created.
         */
        private OnItemActionListener listener;

        public EvidenciaHolder(@NonNull View itemView, OnItemActionListener onItemActionListener) {
            super(itemView);

            labelView = itemView.findViewById(R.id.labelDesc);
            descView = itemView.findViewById(R.id.txtDesc);

            imageView = itemView.findViewById(R.id.imgEvidencia);
            addPhotoButton = itemView.findViewById(R.id.btnAddPhoto);
            deletePhotoButton = itemView.findViewById(R.id.btnDeletePhoto);
            optionalView = itemView.findViewById(R.id.txtOpcional);
            printDescView = itemView.findViewById(R.id.txtDespImprimir);
            imageLayout = itemView.findViewById(R.id.lyImage);

            listener = onItemActionListener;

            // All three clickable views share this holder's onClick, which tells them apart by
            // view id.
            addPhotoButton.setOnClickListener(this);
            deletePhotoButton.setOnClickListener(this);
            imageView.setOnClickListener(this);

        }

        public ImageView getImageView() {
            return imageView;
        }

        public LinearLayout getImageLayout() {
            return imageLayout;
        }

        public TextView getDescView() {
            return descView;
        }

        public TextView getLabelView() {
            return labelView;
        }

        public TextView getPrintDescView() {
            return printDescView;
        }

        public TextView getOptionalView() {
            return optionalView;
        }

        @Override
        public void onClick(View v) {
            try {
                // Position 0 is the header row
                int pos = getAdapterPosition() - 1;
                switch (v.getId()) {
                    case R.id.btnAddPhoto:
                        listener.onAddPhoto(pos);
                        break;
                    case R.id.btnDeletePhoto:
                        listener.onDeletePhoto(pos);
                        break;
                    case R.id.imgEvidencia:
                        listener.onImageClick(v, pos);
                }
            } catch (AdapterPositionException e) {}
        }
    }

    /**
     * Converts a list index to an adapter position before refreshing: notifyItemAt(2) redraws
     * adapter row 3.
     */
    public void notifyItemAt(int position) {
        int id = position + 1;
        try {
            notifyItemChanged(id);
        } catch (AdapterPositionException e) {}
    }
}
