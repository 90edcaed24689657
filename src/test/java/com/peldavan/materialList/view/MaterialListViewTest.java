/*
 * Builds a MaterialListView in a bare activity and fills it with two cards made through
 * Card.Builder. One is a remark card with a click action on its phone view; the other is a list
 * card whose provider is kept. The main looper is idled after each change so the list's posted
 * work has run before rows are read. The test checks row order and contents, that the action
 * reports its card, that a probe card with the same tag is found at the right position, that
 * changing the kept provider redraws its row, and that clearAll empties the list.
 */
package com.peldavan.materialList.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evtario.patientbase.R;
import com.evtario.patientbase.outpatientprescriptions.details.RemarkCardProvider;
import com.evtario.patientbase.outpatientprescriptions.details.model.Remarks;
import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.peldavan.materialList.card.OnActionClickListener;
import com.peldavan.materialList.card.action.ViewAction;
import com.peldavan.materialList.card.provider.ListCardProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * A card list as the prescription screens build it: each card drawn by its provider, actions on
 * card views, cards found by tag, and a provider's change redrawn.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialListViewTest {

    @Test
    public void showsCardsInOrderAndReportsActions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The list is created in code and set as the whole content view, so no layout file is
        // involved.
        MaterialListView list = new MaterialListView(activity);
        activity.setContentView(list);

        Remarks remarks = new Remarks();
        remarks.setTelTip("客服电话");
        remarks.setTelNumber("010-12345678");
        // A one-element array lets the anonymous listener record the clicked card, since a
        // captured local must stay unchanged.
        final Card[] clicked = {null};
        // The tag REMARK is what the probe card below is matched on.
        Card remarkCard = new Card.Builder(activity)
                .setTag("REMARK")
                .withProvider(new RemarkCardProvider())
                .setLayout(R.layout.card_prescription_remark)
                .setRemarks(remarks)
                .addAction(R.id.phone, new ViewAction(activity).setListener(new OnActionClickListener() {
                    @Override
                    public void onActionClicked(View view, Card card) {
                        clicked[0] = card;
                    }
                }))
                .endConfig()
                .build();
        // The builder chain stops at the provider, not at build(), so the provider can be changed
        // later. The drug card's title is changed through it below.
        ListCardProvider drugs = new Card.Builder(activity)
                .withProvider(new ListCardProvider())
                .setLayout(R.layout.card_prescription_item)
                .setTitle("处方信息")
                .setSubtitle("No.1001")
                .setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("阿莫西林", "布洛芬")));
        list.getAdapter().add(remarkCard, false);
        // Adding the remark card first and inserting the drug card at 0 puts the drug card in row
        // 0 and the remark card in row 1.
        list.getAdapter().add(0, drugs.endConfig().build(), false);
        // Runs what the adapter posted to the main looper; before this the list has no rows to
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        View first = list.getChildAt(0);
        assertEquals("处方信息", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("No.1001", ((TextView) first.findViewById(R.id.subtitle)).getText().toString());
        // The card's inner ListView shows both adapter entries.
        assertEquals(2, ((ListView) first.findViewById(com.evtario.appbase.R.id.listView)).getCount());
        View second = list.getChildAt(1);
        assertEquals("客服电话", ((TextView) second.findViewById(R.id.service)).getText().toString());
        assertEquals("010-12345678", ((TextView) second.findViewById(R.id.phone)).getText().toString());

        second.findViewById(R.id.phone).performClick();
        // The listener receives the card that owns the clicked view, the same instance that was
        // built.
        assertEquals(remarkCard, clicked[0]);

        // a card is found by a probe card with the same tag, as the home screen places its cards
        Card probe = new Card.Builder(activity).setTag("REMARK").withProvider(new CardProvider()).endConfig().build();
        // The probe has a different provider and no layout, yet it is found at position 1 because
        // its tag matches the remark card.
        assertEquals(1, list.getAdapter().getPosition(probe));

        // a provider's change redraws its card
        drugs.setTitle("处方信息（已审核）");
        // Idled again so the redraw the title change asked for has happened before row 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("处方信息（已审核）", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        list.getAdapter().clearAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
    }
}
