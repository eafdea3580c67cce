/*
 * Supplies the cells of the level-selection grid. Each position shows its one-based level number,
 * and cells up to the maximum level given at construction get the clickable background. The
 * adapter only styles cells; no click handling is set here.
 */
package dk.qualetor.nextlevel.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import dk.qualetor.nextlevel.R;

/**
 * GridView Adapter
 * Organizes the levels in clickable/Non-clickable
 */

public class LevelAdapter extends ArrayAdapter<Integer> {

    private Context context;
    private int maxLevel;

    public LevelAdapter(@NonNull Context context, int resource, int maxLvl) {
        super(context, resource);
        this.context = context;
        maxLevel = maxLvl;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh view is inflated on every call and convertView is never reused, so no earlier
        // cell's background can carry over.
        View view = inflater.inflate(R.layout.level_grid_item,null);
        // Create TextView and set its attributes
        TextView levelText = (TextView) view.findViewById(R.id.text1);
        levelText.setText(String.valueOf((position+1)));

        // The text parses back to position+1. With maxLevel 3, positions 0 to 2 (levels 1 to 3)
        // are styled and position 3 is not.
        if (Integer.parseInt(levelText.getText().toString()) <= maxLevel) {
            makeClickable(levelText);
        }
        return view;
    }

    private void makeClickable(TextView btn) {
        Drawable clickableButton = ContextCompat.getDrawable(context, R.drawable.button_clickable);
        btn.setBackgroundDrawable(clickableButton);
    }


}
