/*
 * Runs the GATT side of one vending-machine connection held by a BluetoothHelper, moving its
 * connectionState from 2 to 3 on connect, to 4 after service discovery and to 6 once notifications
 * are enabled. Notifications on the stored write characteristic are joined into 0x02…0x03 frames
 * in the helper's responseBuffer. Each complete frame is routed by the controller's record for the
 * device. Active machines do a Diffie-Hellman exchange, then send and receive AES-encrypted
 * messages. Inactive machines hand raw frames to background tasks or to the payment API, depending
 * on the machine's state. Chunked writes, reconnects and closing the gatt are driven from the
 * write and connection-state callbacks, all through fields shared with the helper and its
 * controller.
 */
package at.privatra.sdk.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepositoryKt;
import at.privatra.sdk.core.BCBackgroundTask;


import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPublicKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps no state of its own: every callback reads and writes fields of the helper in connection
 * and of the controller in the helper's manager field.
 */
public final class BluetoothGattEventHandler extends BluetoothGattCallback {
    public final BluetoothHelper connection;

    public BluetoothGattEventHandler(BluetoothHelper BluetoothHelper) {
        this.connection = BluetoothHelper;
    }

    /**
     * Assembles notification chunks into one frame, drops echoes of the last frame sent, and
     * dispatches the rest. Only changes on the helper's writeCharacteristic are handled, and only
     * once connectionState is 6, which onCharacteristicRead sets after the notification setup is
     * queued; empty values are ignored.
     */
    @Override // android.bluetooth.BluetoothGattCallback
    public final void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        super.onCharacteristicChanged(bluetoothGatt, bluetoothGattCharacteristic);
        BluetoothHelper BluetoothHelper = this.connection;
        if (bluetoothGattCharacteristic == BluetoothHelper.writeCharacteristic && BluetoothHelper.connectionState == 6) {
            byte[] value = bluetoothGattCharacteristic.getValue();
            if (value == null || value.length == 0) {
                return;
            }
            BCLog.v("Received characteristic changed notification: " + BCBluetoothPayloadUtil.bytesToHex(value));
            LapTimer lapTimer = BluetoothHelper.processLogger;
            Locale locale = Locale.US;
            lapTimer.addLap("onCharacteristicChanged with payload '" + BCBluetoothPayloadUtil.bytesToHex(value) + "'");
            byte[] buffer = BluetoothHelper.responseBuffer;
            // 0x02 starts a frame, 0x03 ends it and 0x10 escapes control bytes inside it
            if (value[0] == 2 && (buffer == null || buffer.length <= 0 || buffer[buffer.length - 1] != 16) || buffer == null) {
                BluetoothHelper.responseBuffer = value;
                return;
            }
            int combinedLength = buffer.length + value.length;
            byte[] combined = new byte[combinedLength];
            System.arraycopy(buffer, 0, combined, 0, buffer.length);
            // responseBuffer still holds the same array as buffer at this point, so the second
            // copy starts right after the old bytes.
            System.arraycopy(value, 0, combined, BluetoothHelper.responseBuffer.length, value.length);
            BluetoothHelper.responseBuffer = combined;
            // The frame counts as complete only when its last byte is 0x03 and the byte before it
            // is not 0x10. A frame ending 0x10 0x03 therefore keeps buffering, and so does a
            // one-byte buffer.
            if (combinedLength < 2 || combined[combinedLength - 1] != 3 || combined[combinedLength - 2] == 16) {
                return;
            }
            BluetoothHelper.processLogger.printReport();
            // A finished frame identical to the last payload sent is the peer echoing it back.
            // lastPayload is cleared, so only one matching frame is skipped per send.
            byte[] lastPayload = BluetoothHelper.lastPayload;
            if (lastPayload != null) {
                byte[] response = BluetoothHelper.responseBuffer;
                if (response != null && Arrays.equals(response, lastPayload)) {
                    BCLog.v("Received ECHO");
                    BluetoothHelper.lastPayload = null;
                    return;
                }
            }
            BluetoothController controller = BluetoothHelper.manager;
            byte[] payload = BluetoothHelper.responseBuffer;
            // Frames from a device the controller does not know are dropped, and the buffer is
            // left as it is.
            BCVendingMachineImpl machine = controller.findVendingMachine(bluetoothGatt.getDevice());
            if (machine == null) {
                return;
            }
            BCLog.d("BCBluetoothManager", "Received payload from '" + machine.getName() + "': " + BCBluetoothPayloadUtil.bytesToHex(payload));
            // Active machines use the encrypted protocol below; frames from inactive machines go
            // unencrypted to the state switch further down.
            if (machine.active) {
                if (payload.length < 2) {
                    return;
                }
                // Any frame of at least two bytes cancels the controller's scheduled tasks before
                // it is handled.
                controller.cancelScheduledTasks();
                // Byte 0 is the 0x02 frame start, so byte 1 carries the message ID.
                if (payload[1] == BCBluetoothPayloadUtil.MessageID.CRYPTO_RESPONSE.getMessageId()) {
                    if (payload.length < 7) {
                        controller.handleConnectionFailure(machine);
                        return;
                    }
                    // The peer's DH public key sits between a 4-byte header and 3 trailing bytes,
                    // the last of which is 0x03. For example, a 135-byte frame gives 128 escaped
                    // key bytes, which are then unescaped.
                    byte[] escapedKey = new byte[payload.length - 7];
                    System.arraycopy(payload, 4, escapedKey, 0, payload.length - 7);
                    byte[] unescapeBytes = BCBluetoothPayloadUtil.unescapeBytes(escapedKey);
                    DhKeyPair dhKeyPair = controller.keyPair;
                    byte[] generateSecret;
                    // The key pair comes from onDescriptorWrite. A pair whose generation failed
                    // has no private key, and the handshake ends here as a connection failure.
                    if (dhKeyPair.privateKey != null) {
                        try {
                            KeyAgreement keyAgreement = KeyAgreement.getInstance("DiffieHellman");
                            keyAgreement.init(dhKeyPair.privateKey);
                            // A leading zero byte makes BigInteger read the big-endian key as
                            // positive even when its top bit is set. For example, 0x80 0x01
                            // becomes 0x00 0x80 0x01, which is 32769 and not a negative number.
                            ByteBuffer allocate = ByteBuffer.allocate(unescapeBytes.length + 1);
                            allocate.put((byte) 0);
                            allocate.put(unescapeBytes);
                            byte[] array = allocate.array();
                            BigInteger bigInteger = new BigInteger(array);
                            BigInteger prime = DhParams.prime(1);
                            DhParams.generatorAsLong(1);
                            // The peer key is rebuilt on the prime of DH group 1 with the
                            // generator fixed at 2, and doPhase with true completes the two-party
                            // agreement.
                            DHPublicKeySpec dHPublicKeySpec = new DHPublicKeySpec(bigInteger, prime, BigInteger.valueOf(2L));
                            keyAgreement.doPhase(KeyFactory.getInstance("DiffieHellman").generatePublic(dHPublicKeySpec), true);
                            generateSecret = keyAgreement.generateSecret();
                        } catch (Exception unused) {
                            BCLog.e("BCBluetoothCryptoDHKey", "Error while generating DH-Secret.");
                            generateSecret = null;
                        }
                    } else {
                        generateSecret = null;
                    }
                    if (generateSecret == null) {
                        controller.handleConnectionFailure(machine);
                        return;
                    }
                    byte[] hashedSecret;
                    try {
                        // SHA-256 turns the raw shared secret into a 32-byte AES-256 key. The key
                        // is stored on the controller before the null check, so a failed hash also
                        // clears any earlier key.
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                        messageDigest.reset();
                        hashedSecret = messageDigest.digest(generateSecret);
                    } catch (Exception unused2) {
                        BCLog.e("BCBluetoothCryptoAESCipher", "Error while applying hash transformation.");
                        hashedSecret = null;
                    }
                    controller.key = hashedSecret;
                    if (hashedSecret == null) {
                        controller.handleConnectionFailure(machine);
                        return;
                    }
                    // Once the key is agreed, the machine's address in UTF-8 is wrapped in a
                    // BARCODE_TRANSFER frame, encrypted, and framed again for sending.
                    byte[] bytes = machine.address.getBytes(StandardCharsets.UTF_8);
                    byte[] buildMessageFrame = BCBluetoothPayloadUtil.buildMessageFrame(BCBluetoothPayloadUtil.MessageID.BARCODE_TRANSFER, bytes, false);
                    byte[] key = controller.key;
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byteArrayOutputStream.write(2);
                    byte[] encrypted;
                    try {
                        // Mode 1 is Cipher.ENCRYPT_MODE. No IV is passed, so the provider
                        // generates one, and it is placed before the ciphertext. That
                        // IV-then-ciphertext layout matches the decrypt branch below, which splits
                        // off the first 16 bytes.
                        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                        cipher.init(1, new SecretKeySpec(key, "AES/CBC/PKCS7Padding"));
                        byte[] doFinal = cipher.doFinal(buildMessageFrame);
                        byte[] iv = cipher.getIV();
                        encrypted = new byte[iv.length + doFinal.length];
                        System.arraycopy(iv, 0, encrypted, 0, iv.length);
                        System.arraycopy(doFinal, 0, encrypted, iv.length, doFinal.length);
                    } catch (Exception unused3) {
                        BCLog.e("BCBluetoothCryptoAESCipher", "Failed to encrypt data.");
                        encrypted = null;
                    }
                    ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                    // Each 0x02, 0x03 or 0x10 inside the ciphertext gets a 0x10 prefix so the
                    // receiver cannot take it for a frame boundary. For example, 0x41 0x03 is sent
                    // as 0x41 0x10 0x03.
                    for (byte b : encrypted) {
                        if (b == 2 || b == 3 || b == 16) {
                            byteArrayOutputStream2.write(16);
                        }
                        byteArrayOutputStream2.write(b);
                    }
                    byte[] byteArray = byteArrayOutputStream2.toByteArray();
                    byteArrayOutputStream.write(byteArray, 0, byteArray.length);
                    byteArrayOutputStream.write(3);
                    byte[] byteArray2 = byteArrayOutputStream.toByteArray();
                    // The outer frame is 0x02, the escaped IV plus ciphertext, then 0x03. After it
                    // is sent the session counts as started, and the callback gets a null error.
                    controller.scanner.sendPayload(byteArray2);
                    machine.state = BCVendingMachineState.SESSION_STARTED;
                    BCBluetoothManagerImpl$BCBluetoothManagerCallbackInternal internalCallback = controller.internalCallback;
                    if (internalCallback != null) {
                        internalCallback.didConnectToVendingMachine(machine, null);
                    }
                    return;
                }
                // Drops the 0x02 start byte and the 0x03 end byte, copying length-2 bytes from
                // offset 1. For example, a 36-byte frame leaves 34 escaped bytes to unescape.
                byte[] escapedMessage = new byte[payload.length - 2];
                System.arraycopy(payload, 1, escapedMessage, 0, payload.length - 2);
                byte[] unescapeBytes2 = BCBluetoothPayloadUtil.unescapeBytes(escapedMessage);
                byte[] key = controller.key;
                byte[] decrypted = null;
                // The first 16 unescaped bytes are the IV and the rest is ciphertext. Input
                // shorter than 16 bytes leaves decrypted null, which ends below as an unknown
                // message type.
                if (unescapeBytes2 != null && unescapeBytes2.length >= 16) {
                    byte[] iv = new byte[16];
                    System.arraycopy(unescapeBytes2, 0, iv, 0, 16);
                    byte[] cipherText = new byte[unescapeBytes2.length - 16];
                    System.arraycopy(unescapeBytes2, 16, cipherText, 0, unescapeBytes2.length - 16);
                    try {
                        Cipher cipher2 = Cipher.getInstance("AES/CBC/NoPadding");
                        // Mode 2 is Cipher.DECRYPT_MODE. With NoPadding the ciphertext length must
                        // be a multiple of 16; otherwise doFinal throws and decrypted stays null.
                        cipher2.init(2, new SecretKeySpec(key, "AES/CBC/NoPadding"), new IvParameterSpec(iv));
                        decrypted = cipher2.doFinal(cipherText);
                    } catch (Exception unused4) {
                        BCLog.e("BCBluetoothCryptoAESCipher", "Failed to decrypt data.");
                        decrypted = null;
                    }
                }
                byte[] copyOf = new byte[0];
                if (decrypted != null) {
                    // strip the zero padding
                    int length = decrypted.length - 1;
                    while (length >= 0 && decrypted[length] == 0) {
                        length--;
                    }
                    // For example, a result of 41 42 00 00 keeps 2 bytes, and an all-zero block
                    // becomes empty.
                    copyOf = Arrays.copyOf(decrypted, length + 1);
                }
                // Byte 1 of the decrypted message is its ID; a message shorter than 2 bytes gets
                // ID 0.
                byte messageId = copyOf.length > 1 ? copyOf[1] : 0;
                if (copyOf.length >= 9 && messageId == BCBluetoothPayloadUtil.MessageID.VEND_RESPONSE.getMessageId()) {
                    // The amount is byte 3 times 100 plus byte 4; for example, 0x02 and 0x32 give
                    // 250. The merchant name is taken from index 6 and leaves the last 3 bytes
                    // unread, so a 12-byte message yields a 3-byte name.
                    machine.amount = copyOf[3] * 100 + copyOf[4];
                    byte[] merchantBytes = new byte[copyOf.length - 9];
                    System.arraycopy(copyOf, 6, merchantBytes, 0, copyOf.length - 9);
                    machine.merchant = new String(merchantBytes);
                    machine.state = BCVendingMachineState.VENDING_COMPLETE;
                    BCBluetoothManagerImpl$BCBluetoothManagerCallbackInternal internalCallback2 = controller.internalCallback;
                    if (internalCallback2 != null) {
                        internalCallback2.didDropProduct(null);
                    }
                    return;
                }
                // Anything that is not a vend response and not an ERROR message of at least 4
                // bytes marks the machine as errored and resets scanning. It then reports a
                // dropped product with the message for VendingStringKey(1).
                if (copyOf.length < 4 || messageId != BCBluetoothPayloadUtil.MessageID.ERROR.getMessageId()) {
                    BCLog.e("BCBluetoothManager", "Error receiving payment response. Unknown message type.");
                    machine.state = BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR;
                    controller.resetScanState();
                    BCBluetoothManagerImpl$BCBluetoothManagerCallbackInternal internalCallback3 = controller.internalCallback;
                    if (internalCallback3 != null) {
                        internalCallback3.didDropProduct(new VendingMachineException(ProviderRepositoryKt.getString(controller.providerRepository, new VendingStringKey(1))));
                    }
                    return;
                }
                // Error code at index 3 picks the message key: 0 gives 5, 1 gives 4, 3 gives 3, 4
                // gives 2, and any other code gives 1. For example, code 4 produces
                // VendingStringKey(2).
                byte errorCode = copyOf[3];
                VendingStringKey stringKey;
                if (errorCode != 0) {
                    if (errorCode == 1) {
                        stringKey = new VendingStringKey(4);
                    } else if (errorCode != 3) {
                        stringKey = errorCode != 4 ? new VendingStringKey(1) : new VendingStringKey(2);
                    } else {
                        stringKey = new VendingStringKey(3);
                    }
                } else {
                    stringKey = new VendingStringKey(5);
                }
                String errorMessage = ProviderRepositoryKt.getString(controller.providerRepository, stringKey);
                // A machine-reported error still ends the vend as VENDING_COMPLETE; the failure
                // reaches the app only through the exception passed to didDropProduct.
                machine.state = BCVendingMachineState.VENDING_COMPLETE;
                BCBluetoothManagerImpl$BCBluetoothManagerCallbackInternal internalCallback4 = controller.internalCallback;
                if (internalCallback4 != null) {
                    internalCallback4.didDropProduct(new VendingMachineException(errorMessage));
                }
                return;
            }
            // Frames from inactive machines are not decrypted: the raw framed payload is routed by
            // the machine's current state, and any state not listed here is ignored.
            switch (machine.state) {
                case CONNECTED:
                    // In CONNECTED the frame goes to a VendingSessionTask in mode 0 on the shared
                    // background executor, so the GATT callback returns at once.
                    new VendingSessionTask(controller, machine, payload, 0)
                            .executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR(), new Void[0]);
                    return;
                case PRODUCT_SELECTED:
                case PAYMENT_DONE:
                    // After product selection or payment the frame goes to the same task type in
                    // mode 1.
                    new VendingSessionTask(controller, machine, payload, 1)
                            .executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR(), new Void[0]);
                    return;
                case APP_PRODUCT_SELECTED:
                case APP_PRODUCT_SELECTION:
                case SESSION_STARTED:
                    // A manual product selection in the app falls back to SESSION_STARTED before
                    // the payment call, so a failure below still ends in the error state.
                    if (machine.state == BCVendingMachineState.APP_PRODUCT_SELECTION) {
                        BCLog.d("BCBluetoothManager", "User manually selected a product.");
                        machine.state = BCVendingMachineState.SESSION_STARTED;
                    }
                    try {
                        // The raw frame, Base64-encoded with default flags, is sent with the
                        // current session UUID. The call runs synchronously inside this callback,
                        // and any exception from it or from the status check lands in the catch
                        // below.
                        PaymentStartResponse response = controller.api.initializePayment(machine.sessionUuid, Base64.encodeToString(payload, 0));
                        BluetoothController.checkResponseStatus(response);
                        machine.state = BCVendingMachineState.PRODUCT_SELECTED;
                        machine.sessionUuid = response.sessionUuid;
                        machine.merchant = response.merchant;
                        machine.token = response.token;
                        machine.amount = response.amount;
                        machine.currency = response.currency;
                        // TextUtils.isEmpty also covers a null currency, which is replaced by the
                        // string for VendingStringKey(6).
                        if (TextUtils.isEmpty(response.currency)) {
                            machine.currency = ProviderRepositoryKt.getString(controller.providerRepository, new VendingStringKey(6));
                        }
                        BCBluetoothManagerImpl$BCBluetoothManagerCallbackInternal internalCallback5 = controller.internalCallback;
                        if (internalCallback5 != null) {
                            internalCallback5.requestPayment(null);
                        }
                        return;
                    } catch (Exception e) {
                        BCLog.e("BCBluetoothManager", "Could not initialize payment with vending machine.");
                        machine.state = BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR;
                        controller.resetScanState();
                        // The failure is reported on the main thread through CallbackRunnable in
                        // mode 2, after the machine is marked errored and scanning is reset.
                        controller.mainHandler.post(new CallbackRunnable(controller, e, 2));
                        return;
                    }
                default:
                    return;
            }
        }
    }

    /**
     * The read result starts the notification setup. A non-success status, a refused local
     * notification flag, or a descriptor that is missing, refuses its value or fails to write each
     * report the device as disconnected. Each of these also disconnects the helper and sets
     * connectionState to 5.
     */
    @Override // android.bluetooth.BluetoothGattCallback
    public final void onCharacteristicRead(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int i) {
        super.onCharacteristicRead(bluetoothGatt, bluetoothGattCharacteristic, i);
        BluetoothHelper BluetoothHelper = this.connection;
        if (i != 0) {
            BluetoothHelper.connectLogger.addLap("onBluetoothDeviceNotCompatible");
            BluetoothHelper.connectLogger.printReport();
            BluetoothHelper.manager.handleDeviceDisconnect(bluetoothGatt.getDevice());
            BluetoothHelper.disconnect();
            BluetoothHelper.connectionState = 5;
            return;
        }
        BluetoothHelper.processLogger.addLap("onCharacteristicRead");
        if (!bluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristic, true)) {
            BluetoothHelper.connectLogger.addLap("onBluetoothDeviceNotCompatible");
            BluetoothHelper.connectLogger.printReport();
            BluetoothHelper.manager.handleDeviceDisconnect(bluetoothGatt.getDevice());
            BluetoothHelper.disconnect();
            BluetoothHelper.connectionState = 5;
            return;
        }
        // 00002902 is the standard Client Characteristic Configuration descriptor. Writing
        // ENABLE_NOTIFICATION_VALUE to it is what lets the peer send notifications, alongside the
        // local setCharacteristicNotification flag.
        BluetoothGattDescriptor descriptor = bluetoothGattCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        if (descriptor == null || !descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) || !bluetoothGatt.writeDescriptor(descriptor)) {
            BluetoothHelper.connectLogger.addLap("onBluetoothDeviceNotCompatible");
            BluetoothHelper.connectLogger.printReport();
            BluetoothHelper.manager.handleDeviceDisconnect(bluetoothGatt.getDevice());
            BluetoothHelper.disconnect();
            BluetoothHelper.connectionState = 5;
            return;
        }
        // State 6 is set as soon as the descriptor write is queued, before onDescriptorWrite
        // confirms it; from here on onCharacteristicChanged accepts frames.
        BluetoothHelper.connectionState = 6;
        BluetoothController controller = BluetoothHelper.manager;
        BCVendingMachineImpl machine = controller.findVendingMachine(bluetoothGatt.getDevice());
        if (machine == null) {
            return;
        }
        // Every found device is first reset to NOT_CONNECTED, so only the machine behind this gatt
        // ends up CONNECTED.
        Iterator it = controller.foundDevices.iterator();
        while (it.hasNext()) {
            ((BCVendingMachineImpl) ((BCVendingMachine) it.next())).state = BCVendingMachineState.NOT_CONNECTED;
        }
        machine.state = BCVendingMachineState.CONNECTED;
    }

    /**
     * Drives chunked sending and deferred disconnects. While pendingData still holds bytes,
     * CharacteristicWriteTask writes the next chunk 75 ms later, so each chunk goes out only after
     * the previous write reported success.
     */
    @Override // android.bluetooth.BluetoothGattCallback
    public final void onCharacteristicWrite(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int i) {
        super.onCharacteristicWrite(bluetoothGatt, bluetoothGattCharacteristic, i);
        BluetoothHelper bluetoothHelper = this.connection;
        if (i == 0) {
            byte[] pendingData = bluetoothHelper.pendingData;
            if (pendingData != null && pendingData.length > 0) {
                bluetoothHelper.handler.postDelayed(new CharacteristicWriteTask(this, bluetoothGatt, bluetoothGattCharacteristic), 75L);
                return;
            }
            BCLog.v("onCharacteristicWrite: Full payload sent.");
            bluetoothHelper.processLogger.addLap("onBluetoothGattWriteSuccess");
            bluetoothHelper.processLogger.printReport();
            // A disconnect requested while sending is carried out only after the last chunk
            // succeeds, and any queued payload is dropped with it.
            if (bluetoothHelper.disconnectPending) {
                bluetoothHelper.disconnectPending = false;
                bluetoothHelper.queuedPayload = null;
                bluetoothHelper.disconnect();
            }
            return;
        }
        bluetoothHelper.processLogger.addLap("onBluetoothGattWriteError");
        bluetoothHelper.processLogger.printReport();
        BluetoothController controller = bluetoothHelper.manager;
        BCVendingMachineImpl machine = controller.findVendingMachine(bluetoothGatt.getDevice());
        if (machine == null) {
            return;
        }
        // Failure handling follows the ordinal of the machine's state. Ordinals 0 to 2 post
        // ConnectionNotifyTask in mode 0, and ordinals 5 to 7 report a dropped product with the
        // VendingStringKey(1) message. Any other ordinal only logs.
        int ordinal = machine.state.ordinal();
        Handler mainHandler = controller.mainHandler;
        switch (ordinal) {
            case 0:
            case 1:
            case 2:
                machine.state = BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR;
                controller.resetScanState();
                mainHandler.post(new ConnectionNotifyTask(controller, machine, 0));
                break;
            case 5:
            case 6:
            case 7:
                machine.state = BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR;
                controller.resetScanState();
                mainHandler.post(() -> { if (controller.internalCallback != null) controller.internalCallback.didDropProduct(new VendingMachineException(ProviderRepositoryKt.getString(controller.providerRepository, new VendingStringKey(1)))); });
                break;
            default:
                break;
        }
    }

    /**
     * newState 2 is BluetoothProfile.STATE_CONNECTED and 0 is STATE_DISCONNECTED. The reaction is
     * chosen from the helper's connectionState, shifted down by one into the stateIndex values
     * below.
     */
    @Override // android.bluetooth.BluetoothGattCallback
    public final void onConnectionStateChange(BluetoothGatt bluetoothGatt, int i, int i2) {
        super.onConnectionStateChange(bluetoothGatt, i, i2);
        BluetoothHelper BluetoothHelper = this.connection;
        if (i2 == 2) {
            "State changed to connected: ".concat(VendingMachineStateNames.getStateName(BluetoothHelper.connectionState));
            int stateIndex = (BluetoothHelper.connectionState - 1);
            // Only a helper in connectionState 2 goes on: it keeps this gatt, starts service
            // discovery and moves to 3. The discovery result arrives in onServicesDiscovered.
            if (stateIndex == 1) {
                BluetoothHelper.connectLogger.addLap("onBluetoothDeviceConnected");
                BluetoothHelper.connectLogger.printReport();
                BluetoothHelper.gatt = bluetoothGatt;
                bluetoothGatt.discoverServices();
                BluetoothHelper.connectionState = 3;
                return;
            }
            // A connect reported while connectionState is 3, 4 or 5 is dropped. The gatt is
            // closed, the helper's reference is cleared if it is the same object, and the state
            // becomes 5; other states are left alone.
            if (stateIndex == 2 || stateIndex == 3 || stateIndex == 4) {
                BluetoothHelper.connectLogger.addLap("onBluetoothDeviceConnected but connecting was stopped already");
                BluetoothHelper.connectLogger.printReport();
                BluetoothGatt currentGatt = BluetoothHelper.gatt;
                if (currentGatt == bluetoothGatt) {
                    currentGatt.close();
                    BluetoothHelper.gatt = null;
                } else {
                    bluetoothGatt.close();
                }
                BluetoothHelper.connectionState = 5;
                return;
            }
            return;
        }
        if (i2 == 0) {
            "State changed to disconnected: ".concat(VendingMachineStateNames.getStateName(BluetoothHelper.connectionState));
            int stateIndex2 = (BluetoothHelper.connectionState - 1);
            // In connectionState 1 a disconnect only goes to the controller, without closing the
            // gatt here.
            if (stateIndex2 == 0) {
                BluetoothHelper.manager.handleGattDisconnect(bluetoothGatt);
                return;
            }
            // A disconnect while connectionState is 2 or 3 starts a new connect to the same device
            // instead of giving up.
            if (stateIndex2 == 1) {
                BluetoothHelper.connect(bluetoothGatt.getDevice(), null);
                return;
            }
            if (stateIndex2 == 2) {
                BluetoothHelper.connect(bluetoothGatt.getDevice(), null);
                return;
            }
            // From state 4 onward the disconnect is final: 4 becomes 5 and the queued payload is
            // dropped. The controller is told, and the gatt is closed, with the helper's reference
            // cleared when it matches.
            if (BluetoothHelper.connectionState == 4) {
                BluetoothHelper.connectionState = 5;
            }
            BluetoothHelper.queuedPayload = null;
            BluetoothHelper.connectLogger.addLap("onBluetoothDeviceDisconnected");
            BluetoothHelper.connectLogger.printReport();
            BluetoothHelper.manager.handleGattDisconnect(bluetoothGatt);
            BluetoothGatt currentGatt2 = BluetoothHelper.gatt;
            if (currentGatt2 == bluetoothGatt) {
                currentGatt2.close();
                BluetoothHelper.gatt = null;
            } else {
                bluetoothGatt.close();
            }
        }
    }

    /**
     * Confirms the descriptor write started in onCharacteristicRead. On failure the main thread
     * gets ConnectionNotifyTask in mode 1 when the machine is known, then the helper disconnects
     * and moves to state 5.
     */
    @Override // android.bluetooth.BluetoothGattCallback
    public final void onDescriptorWrite(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int i) {
        super.onDescriptorWrite(bluetoothGatt, bluetoothGattDescriptor, i);
        BluetoothHelper BluetoothHelper = this.connection;
        if (i != 0) {
            BluetoothHelper.connectLogger.addLap("onBluetoothDescriptorWriteError");
            BluetoothHelper.connectLogger.printReport();
            BluetoothController controller = BluetoothHelper.manager;
            BCVendingMachineImpl machine = controller.findVendingMachine(bluetoothGatt.getDevice());
            if (machine != null) {
                controller.mainHandler.post(new ConnectionNotifyTask(controller, machine, 1));
            }
            BluetoothHelper.disconnect();
            BluetoothHelper.connectionState = 5;
            return;
        }
        BluetoothHelper.connectLogger.addLap("onBluetoothDescriptorWriteSuccess");
        BluetoothHelper.connectLogger.printReport();
        BluetoothHelper.gatt = bluetoothGatt;
        BluetoothController controller2 = BluetoothHelper.manager;
        BCVendingMachineImpl machine2 = controller2.findVendingMachine(bluetoothGatt.getDevice());
        if (machine2 == null) {
            return;
        }
        // An active, CONNECTED machine starts a fresh DH exchange on group 1's prime and
        // generator. The pair is stored on the controller even if generation failed, and its null
        // private key later makes the CRYPTO_RESPONSE handshake fail.
        if (machine2.active && machine2.state == BCVendingMachineState.CONNECTED) {
            DhKeyPair dhKeyPair = new DhKeyPair();
            try {
                BigInteger prime = DhParams.prime(1);
                BigInteger generator = DhParams.generator(1);
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("DiffieHellman");
                keyPairGenerator.initialize(new DHParameterSpec(prime, generator));
                KeyPair generateKeyPair = keyPairGenerator.generateKeyPair();
                dhKeyPair.publicKey = (DHPublicKey) generateKeyPair.getPublic();
                dhKeyPair.privateKey = (DHPrivateKey) generateKeyPair.getPrivate();
            } catch (Exception unused) {
                BCLog.e("BCBluetoothCryptoDHKey", "Error while generating DH-Key.");
            }
            controller2.keyPair = dhKeyPair;
            DHPublicKey dHPublicKey = dhKeyPair.publicKey;
            // BigInteger.toByteArray is big-endian two's complement, so Y may carry a leading zero
            // byte. The request is 0x01 followed by those bytes; for example, a 256-byte Y gives a
            // 257-byte request.
            byte[] byteArray = dHPublicKey != null ? dHPublicKey.getY().toByteArray() : null;
            byte[] request = new byte[byteArray.length + 1];
            request[0] = 1;
            System.arraycopy(byteArray, 0, request, 1, byteArray.length);
            // The peer's answer comes back as a CRYPTO_RESPONSE frame, handled in
            // onCharacteristicChanged.
            controller2.scanner.sendPayload(BCBluetoothPayloadUtil.buildMessageFrame(BCBluetoothPayloadUtil.MessageID.CRYPTO_REQUEST, request, true));
            return;
        }
        // An inactive machine in CONNECTED is sent its stored publicKey bytes as they are; nothing
        // is sent when it has none.
        if (machine2.state == BCVendingMachineState.CONNECTED) {
            byte[] publicKey = machine2.publicKey;
            if (publicKey != null) {
                controller2.scanner.sendPayload(publicKey);
            }
        }
    }

    /**
     * Success is judged only by whether the fixed service and characteristic exist. When they do,
     * the characteristic becomes writeCharacteristic, which onCharacteristicChanged filters on, a
     * read is started and connectionState moves to 4. When either is missing, the device is
     * reported as disconnected and the gatt is closed without changing connectionState.
     */
    @Override // android.bluetooth.BluetoothGattCallback
    public final void onServicesDiscovered(BluetoothGatt bluetoothGatt, int i) {
        super.onServicesDiscovered(bluetoothGatt, i);
        BluetoothGattService service = bluetoothGatt.getService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"));
        BluetoothHelper BluetoothHelper = this.connection;
        if (service != null) {
            LapTimer lapTimer = BluetoothHelper.connectLogger;
            Locale locale = Locale.US;
            lapTimer.addLap("onServicesDiscovered '" + service.getUuid() + "'");
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"));
            if (characteristic == null) {
                BluetoothHelper.connectLogger.addLap("onBluetoothDeviceNotCompatible");
                BluetoothHelper.connectLogger.printReport();
                BluetoothHelper.manager.handleDeviceDisconnect(bluetoothGatt.getDevice());
                bluetoothGatt.close();
                return;
            }
            BluetoothHelper.writeCharacteristic = characteristic;
            bluetoothGatt.readCharacteristic(characteristic);
            BluetoothHelper.connectionState = 4;
            return;
        }
        BluetoothHelper.connectLogger.addLap("onBluetoothDeviceNotCompatible");
        BluetoothHelper.connectLogger.printReport();
        BluetoothHelper.manager.handleDeviceDisconnect(bluetoothGatt.getDevice());
        bluetoothGatt.close();
    }
}
