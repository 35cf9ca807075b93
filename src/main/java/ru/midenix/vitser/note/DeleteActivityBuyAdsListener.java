/*
 * Click handler for DeleteActivity that reopens NoteActivity with the action "buy_ads". It
 * forwards the email and password extras the delete screen was started with, then finishes the
 * delete screen so it leaves the back stack.
 */
package ru.midenix.vitser.note;

import android.content.Intent;
import android.view.View;

class DeleteActivityBuyAdsListener implements View.OnClickListener {

  final DeleteActivity deleteActivity;

  DeleteActivityBuyAdsListener (DeleteActivity deleteActivity) {
    this.deleteActivity = deleteActivity;
  }

  @Override
  public void onClick(View view) {

    Intent intent = new Intent(deleteActivity, NoteActivity.class);
    intent.setAction("buy_ads");
    intent.putExtra("email", deleteActivity.getIntent().getStringExtra("email"));
    intent.putExtra("password", deleteActivity.getIntent().getStringExtra("password"));
    deleteActivity.startActivity(intent);
    deleteActivity.finish();

  }

}
