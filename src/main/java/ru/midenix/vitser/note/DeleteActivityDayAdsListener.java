/*
 * Click handler for DeleteActivity that reopens NoteActivity with the action "day_ads". It copies
 * the email and password extras from the delete screen's own intent, then finishes the delete
 * screen so it leaves the back stack.
 */
package ru.midenix.vitser.note;

import android.content.Intent;
import android.view.View;

class DeleteActivityDayAdsListener implements View.OnClickListener {

  final DeleteActivity deleteActivity;

  DeleteActivityDayAdsListener(DeleteActivity deleteActivity) {
    this.deleteActivity = deleteActivity;
  }

  @Override
  public void onClick(View view) {

    Intent intent = new Intent(deleteActivity, NoteActivity.class);
    intent.setAction("day_ads");
    intent.putExtra("email", deleteActivity.getIntent().getStringExtra("email"));
    intent.putExtra("password", deleteActivity.getIntent().getStringExtra("password"));
    deleteActivity.startActivity(intent);
    deleteActivity.finish();

  }
}
