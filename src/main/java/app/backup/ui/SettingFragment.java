package app.backup.ui;

/**
 * The screen the home toolbar's settings button (imBarSetting) opens: the backup and restore screen.
 */
public final class SettingFragment extends BackupFragment {
}
