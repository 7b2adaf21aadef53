/*
 * Builds a fixed-layout user ID string from app, device and install data. The constructor gathers
 * the per-instance parts once: app version, OS version, install UUID and model name. getUserId
 * then appends them in a fixed order, together with per-call codes from the nested enums, the
 * current network type and the default locale. The install UUID is held in a static field that
 * every instance shares, guarded by the class lock. It is generated into a file in the app's files
 * directory on first use and read back from that file afterwards, so it stays the same across
 * launches while the file exists.
 */
package com.zenrotro.multi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;
import java.util.UUID;

/**
 * ユーザIDを生成するクラス
 */
public class CreateId {

    /** ログ識別用タグ */
    private static final String TAG = "voicetra4u.install";

    /** OSコード:[A]Android. */
    private static final String OS_ANDROID = "A"; //

    /** SDKバージョン：固定値[0100] */
    private static final String SDK_VERSION = "0100"; //

    /** ファイル名. */
    private static final String INSTALLATION = "INSTALLATION";

    /**
     * Network code that getNetworkType returns for every state other than Wi-Fi joined to a
     * network.
     */
    private static final String NETWORK_3G = "G";

    /**
     * Network code returned when Wi-Fi is enabling or enabled and joined to a network.
     */
    private static final String NETWORK_WIFI = "W";

    /** 企業/組織ID */
    private static final String ORGANIZATION_ID = "##########";

    /** ID発番手段 */
    private static final String ID_SOURCE_UIID = "D";

    /** コード識別子 */
    private static final String TEN_SHARPS = "##########";

    /** ID書式プレフィクス　*/
    private String mApplicationPrefix;

    /** アプリバージョン プラットフォーム定義に従う */
    private String mApplicationVersion;

    /** OSバージョン プラットフォーム定義に従う */
    private String mOsVersion;

    /** 外部パラメータ: コンテキスト */
    private Context mContext;

    /** 利用目的 */
    private Purpose mPurpose;

    /** 構成文字列:UUID */
    private String mId;

    /** 構成文字列:端末名称 */
    private String mTerminalName;


    /** UUID　端末ID. */
    private static String sUuid = null;

    /**
     *　利用目的
     */
    public enum Purpose {

        /** コードを返す.
         *
         * @return 一般
         */
        PUBLIC {
            // Each Purpose constant supplies the one-letter code that getUserId places right after
            // the request code.
            public String getCode() {
                return "P";
            }
        },

        /** コードを返す.
         *
         * @return デモ
         */
        DEMO {
            public String getCode() {
                return "D";
            }
        },

        /** コードを返す.
         *
         * @return 不明
         */
        UNKNOWN {
            public String getCode() {
                return "U";
            }
        };

        /** コードを返す.
         *
         * @return コード
         */
        public abstract String getCode();
    };

    /**
     * 音声入力形式
     */
    public enum AsrControl {

        /** ボタン方式 */
        BUTTON {
            // The ASR code fills the single slot between the OS version and the network code.
            public String getCode() {
                return "B";
            }
        },

        /** センサー方式 */
        SENSOR {
            public String getCode() {
                return "S";
            }
        },

        /** その他 */
        OTHER {
            public String getCode() {
                return "N";
            }
        },

        /** 不明 */
        UNKNOWN {
            public String getCode() {
                return "U";
            }
        };

        /** コードを返す.
         *
         * @return コード
         */
        public abstract String getCode();
    };

    /**
     * リクエスト種別
     */
    public enum Request {

        /** 逆翻訳.
         *
         */
        REVERSE_TRANSLATION {
            // The request code is the third character of the ID, right after the two-character
            // prefix.
            public String getCode() {
                return "R";
            }
        },

        /** 履歴からの翻訳.
         *
         */
        HISTORY_TRANSLATION {
            public String getCode() {
                return "H";
            }
        },

        /** 単発の翻訳.
         *
         */
        ONETIME_TRANSLATION {
            public String getCode() {
                return "O";
            }
        },

        /** 音声認識結果.
         *
         */
        ASR_RESULT {
            public String getCode() {
                return "T";
            }
        },

        /** 編集後の翻訳.
         *
         */
        EDIT_TRANSLATION {
            public String getCode() {
                return "E";
            }
        },

        /** 翻訳しない.
         *
         */
        NOT_TRANSLATE {
            public String getCode() {
                return "N";
            }
        },

        /** その他.
         *
         */
        UNKNOWN {
            public String getCode() {
                return "U";
            }
        };

        /** コードを返す.
         *
         * @return コード
         */
        public abstract String getCode();
    };

    /**
     * コンストラクタ
     * @param context コンテクスト
     */
    public CreateId(final Context context, String prefix, Purpose purpose) {

        // mContext must be set before the getters below, because they read it. Version, UUID and
        // model name are fixed here for the life of the instance, while the network type and
        // locale are read again on every getUserId call.
        mContext = context;
        mPurpose = purpose;
        mApplicationPrefix = prefix;

        // アプリバージョン
        mApplicationVersion = this.getApplicationVersion();

        // OSバージョン
        mOsVersion = this.getOsVersion();

        // UUID
        mId = this.getUuid();

        // 端末名称
        mTerminalName = this.getTerminalName();
    }

    /**
     * ユーザID取得
     */
   public String getUserId(Request request, AsrControl asrControl) {

   	// プレフィクスの長さをチェックする
   	if (mApplicationPrefix.length() != 2) {
   		// Rejects any prefix that is not exactly two characters long, which keeps every later
   		// field at a fixed offset. A null prefix fails here with a NullPointerException instead.
   		throw new RuntimeException("application prefix is invalid");
   	}

   	// The part before the user ID is always 50 characters: prefix 2, request 1, purpose 1, source
   	// 1, app version 4, OS code 1, OS version 4, ASR 1, network 1, SDK 4, organization 10, locale
   	// 10 and marker 10. The UUID follows it (36 characters when read from the file, empty if
   	// reading failed), then a hyphen and the model name.
   	StringBuilder sb = new StringBuilder();

   	sb.append(mApplicationPrefix);

   	// リクエスト
   	sb.append(request.getCode());

   	// 利用目的
   	sb.append(mPurpose.getCode());

   	// ID発番手段
   	sb.append(ID_SOURCE_UIID);

   	// アプリVer.
   	sb.append(mApplicationVersion);

   	// OSコード
   	sb.append(OS_ANDROID);

   	// OSVer.
   	sb.append(mOsVersion);

   	// Sensor/Botton
   	sb.append(asrControl.getCode());

   	// ネットワーク種別
   	sb.append(this.getNetworkType());

   	// SDK Version
   	sb.append(SDK_VERSION);

   	// 企業/組織ID
   	sb.append(ORGANIZATION_ID);

   	// 発話言語
   	sb.append(this.getDeviceLocale());

   	// コード識別子
   	sb.append(TEN_SHARPS);

   	// 利用者ID
   	sb.append(mId);

   	// "-" + ANDROIDの端末名
   	sb.append("-").append(mTerminalName);

   	return sb.toString();
   }

	// 発話言語
	private String getDeviceLocale() {

		// Starts from the default locale's toString form, such as ja_JP.
		StringBuilder sb = new StringBuilder(Locale.getDefault().toString());

		// Number of pad characters needed to reach the ten-character width of TEN_SHARPS. It is
		// negative when the locale string is already longer.
		int count = CreateId.TEN_SHARPS.length() - sb.length();

		// The pre-decrement runs the body exactly count times. For ja_JP, count is 5, so five '#'
		// are added and the result is ja_JP#####. A count of zero or less adds nothing.
		while (--count >= 0) {
			sb.append(CreateId.TEN_SHARPS.substring(0, 1));
		}

		// 10文字よりも長い場合に末尾を10文字にあわせる
		if (sb.length() > 10) {
			// Longer locale strings are cut to ten characters, so en_US_POSIX becomes en_US_POSI
			// and the field is always exactly ten wide.
			sb.delete(10, sb.length());
		}

		return sb.toString();
	}

    /**
     * アプリのバージョンコードを4ケタに0詰めして返す。
     * 0－9999 の範囲外の場合や取得できない場合は[0000]を返す。
     *
     * @return ０埋め4ケタのアプリのバージョン
     */
    private String getApplicationVersion() {

        PackageManager packageManager = mContext.getPackageManager();

        // Default kept when the package lookup fails or the version code falls outside 0 to 9999.
        String version = "0000";

        try {

            PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            final int versionCode = packageInfo.versionCode;

            // Only codes that fit in four digits are used. For example, 42 becomes 0042, while
            // 12345 keeps the default 0000.
            if (versionCode >= 0 && versionCode < 10000) {
                version = String.format(Locale.US, "%1$04d", versionCode);
            }
        } catch (PackageManager.NameNotFoundException nnfe) {
            // A missing package leaves the default in place instead of failing construction.
            ;
        }

        return version;
    }

    /**
     * OSのバージョンから"."を除き、4ケタに0詰めして返す。
     * 例) 2.3.3 -> [0233]
     * 4.1 -> [0410]
     * 4ケタを超える場合は[0000]を返す。
     *
     * @return ０埋め4ケタのOSのバージョン
     */
    private String getOsVersion() {

    	// Fallback for release strings that are empty, or longer than four characters, once their
    	// dots are removed.
    	String buff = "0000";
    	String androidVer = Build.VERSION.RELEASE;
    	// replaceAll takes a regular expression, so the dot is escaped to match only literal dots.
    	String convVer = androidVer.replaceAll("\\.", "");
    	if (convVer.length() == 1) {
    		buff = "000" + convVer;
    	} else if (convVer.length() ==2) {
    		// Two digits get one zero on each side: 4.1 becomes 41 and then 0410, and 10 becomes
    		// 0100.
    		buff = "0" + convVer + "0";
    	} else if (convVer.length() == 3) {
    		// Three digits gain one leading zero: 2.3.3 becomes 233 and then 0233.
    		buff = "0" + convVer;
    	} else if (convVer.length() == 4) {
    		buff = convVer;
    	}

        return buff;
    }

    /**
     * インターフェース保持クラスを取る.
     *
     * @return インターフェース保持クラス
     */
    private WifiManager getWifiManager() {
        // Looked up on every network check rather than stored in a field.
        return (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * ネットワーク種別を取得する.
     * Wifiが接続できているかどうかでフラグを立てる
     *
     * @return Wifi接続の場合"W"/それ以外"G"
     */
    private String getNetworkType() {

        // The result is "W" only when Wi-Fi is enabling or enabled and the connection reports a
        // non-null SSID and a network it is joined to. Every other state keeps "G".
        String type = NETWORK_3G; // Default 3G

        WifiManager wifiManager = getWifiManager();

        int state = wifiManager.getWifiState();
        WifiInfo info = wifiManager.getConnectionInfo();

        switch (state) {
        case WifiManager.WIFI_STATE_ENABLING:
        case WifiManager.WIFI_STATE_ENABLED:
            // A network ID of -1 means the connection is not associated with any configured
            // network.
            if (info.getSSID() != null && info.getNetworkId() != -1) {
                type = NETWORK_WIFI;
            }
            break;
        }

        return type;
    }


    /**
     *　端末種別
     * @return 端末名称
     */
    private String getTerminalName() {

    	return Information.getModelName("");
    }

    /**
     * コンテクスト.
     *
     * @return コンテクスト.
     */
    public Context getContext() {
        return mContext;
    }


    /**
     * IDを取得する.
     * 初回はUUIDを生成してファイルに保存し、以降はファイルから読み込む。
     * @return ＩＤ
     */
    public String getUuid() {

    	// sUuid is static, so the class lock makes concurrent first calls from different instances
    	// create and read the file only once.
    	synchronized (CreateId.class) {
            if (sUuid == null) {
                // Stored under the name INSTALLATION in the app's private files directory.
                File installation = new File(mContext.getFilesDir(), INSTALLATION);
                try {
                    // Only a missing file triggers generation. An existing file is read as it is,
                    // even when it is empty, and that result is cached.
                    if (!installation.exists()) {
                        writeInstallationFile(installation);
                    }

                    sUuid = readInstallationFile(installation);

                } catch (Exception e) {
                	// On any failure the empty string is returned and sUuid stays null, so the
                	// next call tries the file again.
                	Log.i(TAG, "get id failed");
                    return "";
                }
            }
        }

        return sUuid;
    }

    private static String readInstallationFile(File installation) throws IOException {
        RandomAccessFile f = null;
        byte[] bytes = null;

        try {

        	f = new RandomAccessFile(installation, "r");
            // The buffer is sized to the full file length, so the whole file content becomes the
            // ID.
            bytes = new byte[(int) f.length()];
            f.readFully(bytes);

        } finally {

            // A failure while closing is swallowed, so it cannot hide the read result or an
            // exception thrown by the try block.
            if (f != null) {
                try {
                    f.close();
                } catch (IOException e) {
                    ;
                }
            }
        }

        // The bytes are decoded with the platform default charset, the same charset
        // writeInstallationFile used to encode them.
        return new String(bytes);
    }

    private static void writeInstallationFile(File installation) throws IOException {
        FileOutputStream out = null;

        try {

            out = new FileOutputStream(installation);
            // A new random UUID in its 36-character text form: five hex groups separated by
            // hyphens.
            String id = UUID.randomUUID().toString();
            out.write(id.getBytes());

        } finally {

            // The stream is closed in finally, so it is released even when writing fails. The
            // write error still propagates to getUuid.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    ;
                }
            }

        }
    }
}
