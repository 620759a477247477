/*
 * Analytics events whose toString gives the label string, such as "invitationAccept" for
 * INVITATION_ACCEPTED.
 */
package app.ads2;

public enum AnalyticsEvent {
    CLICK("click"),
    INVITATION_ACCEPTED("invitationAccept");

    public final String label;

    AnalyticsEvent(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
