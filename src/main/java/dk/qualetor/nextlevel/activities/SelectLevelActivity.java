/*
 * Shows every level number from 1 to levelCount - 1 in a grid, marking progress against the
 * highest unlocked level. Tapping an unlocked level sets it as current on the shared Game and
 * replaces this screen with the game screen; tapping a locked one only shows a toast. The recover
 * link opens RecoverProgressDialogFragment. reload re-reads the highest unlocked level and
 * rebuilds the grid, so it can be called after progress changes.
 */
package dk.qualetor.nextlevel.activities;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import dk.qualetor.nextlevel.GameProvider;
import dk.qualetor.nextlevel.R;
import dk.qualetor.nextlevel.dialogs.RecoverProgressDialogFragment;
import dk.qualetor.nextlevel.helper.LevelAdapter;
import dk.qualetor.nextlevel.interfaces.Game;

public class SelectLevelActivity extends AppCompatActivity {
    private Game game;
    private GridView levelView;
    /**
     * Highest unlocked level number; it gates taps and is passed to LevelAdapter.
     */
    private int maxAvailableLevel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_level);
        game = GameProvider.getGame(this);
        levelView = (GridView) findViewById(R.id.levelView);
        TextView recoverText = (TextView) findViewById(R.id.lostProgressTextView);

        maxAvailableLevel = game.getMaximumAvailableLevelNumber();

        setUpAndPopulateGrid(levelView);

        levelView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions are 0-based and levels 1-based: position 4 is level 5, which
                // opens only if maxAvailableLevel is at least 5.
                int levelNumber = position + 1;
                if (levelNumber <= maxAvailableLevel) {
                    setCurrentLevel(levelNumber);
                    openGameAndFinish();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.level_not_yet_unlocked, Toast.LENGTH_SHORT).show();
                }
            }
        });

        recoverText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverProgress();
            }
        });
    }

    private void recoverProgress() {
        DialogFragment recoverFragment = new RecoverProgressDialogFragment();
        recoverFragment.show(getFragmentManager(), "recover");
    }

    private void setCurrentLevel(int levelNumber) {
        game.setCurrentLevel(levelNumber);
    }

    private void openGameAndFinish() {
        Intent intent = new Intent(SelectLevelActivity.this, GameProvider.getGameActivity());
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Finishing removes the picker from the back stack, so leaving the game returns to
        // whatever screen opened the picker.
        finish();
    }

    private void setUpAndPopulateGrid(GridView grid) {
        Log.d("DEBUG", "POPULATED");
        // A new adapter is created on each call, so reload replaces the old cells instead of
        // appending to them.
        ArrayAdapter<Integer> levelAdapter = new LevelAdapter(getApplicationContext(), R.layout.level_grid_item, maxAvailableLevel);
        grid.setAdapter(levelAdapter);
        int levelCount = game.getLevelCount();
        // With a level count of 20, this adds levels 1 to 19, which matches GameActivity's
        // last-level check.
        for (int i = 1; i < levelCount; i++) {
            levelAdapter.add(i);
        }
    }

    public void reload() {
        maxAvailableLevel = game.getMaximumAvailableLevelNumber();
        setUpAndPopulateGrid(levelView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reverses the menu's right-to-left slide when returning.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
