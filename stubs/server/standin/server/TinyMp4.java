// Stand-in episode media for the stand-in API server: a tiny valid MP4 (H.264) written by code at start.
package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Two seconds of 64x64 H.264 (Baseline) video at 10 frames a second, in an MP4 with the index
 * (moov) before the data. Key frames hold raw samples (I_PCM macroblocks, a coloured checker
 * board); the frames between repeat them (P frames whose macroblocks are all skipped). No encoder
 * is needed for either.
 */
final class TinyMp4 {

    private static final int SIZE = 64;
    private static final int MBS = (SIZE / 16) * (SIZE / 16);
    private static final int FRAMES = 20;
    private static final int GOP = 10;
    private static final int FRAME_MS = 100;

    private TinyMp4() {
    }

    static byte[] make() {
        try {
            return mp4();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---------------------------------------------------------------- H.264

    /** Writes bits MSB first; ue/se are Exp-Golomb codes. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current;
        private int count;

        void bit(int bit) {
            current = (current << 1) | (bit & 1);
            if (++count == 8) {
                out.write(current);
                current = 0;
                count = 0;
            }
        }

        void bits(int value, int n) {
            for (int i = n - 1; i >= 0; i--) {
                bit(value >> i);
            }
        }

        void ue(int value) {
            int coded = value + 1;
            int length = 32 - Integer.numberOfLeadingZeros(coded);
            bits(0, length - 1);
            bits(coded, length);
        }

        void se(int value) {
            ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        void alignZero() {
            while (count != 0) {
                bit(0);
            }
        }

        void trailing() {
            bit(1);
            alignZero();
        }

        byte[] bytes() {
            return out.toByteArray();
        }
    }

    /** NAL unit: header byte, then the payload with emulation prevention bytes put in. */
    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        int zeros = 0;
        for (byte b : rbsp) {
            if (zeros >= 2 && (b & 0xff) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    private static byte[] sps() {
        Bits b = new Bits();
        b.bits(66, 8);        // profile_idc: Baseline
        b.bits(0xC0, 8);      // constraint_set0 and set1: constrained Baseline
        b.bits(30, 8);        // level_idc 3.0
        b.ue(0);              // seq_parameter_set_id
        b.ue(0);              // log2_max_frame_num_minus4: frame_num has 4 bits
        b.ue(2);              // pic_order_cnt_type 2: output order is decode order
        b.ue(1);              // max_num_ref_frames
        b.bit(0);             // gaps_in_frame_num_value_allowed_flag
        b.ue(SIZE / 16 - 1);  // pic_width_in_mbs_minus1
        b.ue(SIZE / 16 - 1);  // pic_height_in_map_units_minus1
        b.bit(1);             // frame_mbs_only_flag
        b.bit(1);             // direct_8x8_inference_flag
        b.bit(0);             // frame_cropping_flag
        b.bit(0);             // vui_parameters_present_flag
        b.trailing();
        return nal(0x67, b.bytes());
    }

    private static byte[] pps() {
        Bits b = new Bits();
        b.ue(0);              // pic_parameter_set_id
        b.ue(0);              // seq_parameter_set_id
        b.bit(0);             // entropy_coding_mode_flag: CAVLC
        b.bit(0);             // bottom_field_pic_order_in_frame_present_flag
        b.ue(0);              // num_slice_groups_minus1
        b.ue(0);              // num_ref_idx_l0_default_active_minus1
        b.ue(0);              // num_ref_idx_l1_default_active_minus1
        b.bit(0);             // weighted_pred_flag
        b.bits(0, 2);         // weighted_bipred_idc
        b.se(0);              // pic_init_qp_minus26
        b.se(0);              // pic_init_qs_minus26
        b.se(0);              // chroma_qp_index_offset
        b.bit(0);             // deblocking_filter_control_present_flag
        b.bit(0);             // constrained_intra_pred_flag
        b.bit(0);             // redundant_pic_cnt_present_flag
        b.trailing();
        return nal(0x68, b.bytes());
    }

    /** Key frame: every macroblock I_PCM, coloured as a checker board. */
    private static byte[] idr(int idrPicId) {
        Bits b = new Bits();
        b.ue(0);              // first_mb_in_slice
        b.ue(7);              // slice_type: I
        b.ue(0);              // pic_parameter_set_id
        b.bits(0, 4);         // frame_num
        b.ue(idrPicId);       // idr_pic_id
        b.bit(0);             // no_output_of_prior_pics_flag
        b.bit(0);             // long_term_reference_flag
        b.se(0);              // slice_qp_delta
        for (int mb = 0; mb < MBS; mb++) {
            b.ue(25);         // mb_type: I_PCM
            b.alignZero();    // pcm_alignment_zero_bit
            boolean light = ((mb % (SIZE / 16)) + (mb / (SIZE / 16))) % 2 == 0;
            for (int i = 0; i < 256; i++) {
                b.bits(light ? 180 : 60, 8);   // luma
            }
            for (int i = 0; i < 64; i++) {
                b.bits(light ? 100 : 160, 8);  // Cb
            }
            for (int i = 0; i < 64; i++) {
                b.bits(light ? 200 : 90, 8);   // Cr
            }
        }
        b.trailing();
        return nal(0x65, b.bytes());
    }

    /** Frame that repeats the last one: a P slice whose macroblocks are all skipped. */
    private static byte[] skipped(int frameNum) {
        Bits b = new Bits();
        b.ue(0);              // first_mb_in_slice
        b.ue(5);              // slice_type: P
        b.ue(0);              // pic_parameter_set_id
        b.bits(frameNum, 4);  // frame_num
        b.bit(0);             // num_ref_idx_active_override_flag
        b.bit(0);             // ref_pic_list_modification_flag_l0
        b.bit(0);             // adaptive_ref_pic_marking_mode_flag
        b.se(0);              // slice_qp_delta
        b.ue(MBS);            // mb_skip_run
        b.trailing();
        return nal(0x41, b.bytes());
    }

    // ---------------------------------------------------------------- MP4

    private static byte[] box(String type, byte[]... parts) throws IOException {
        int length = 8;
        for (byte[] part : parts) {
            length += part.length;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(length);
        out.writeBytes(type);
        for (byte[] part : parts) {
            out.write(part);
        }
        return bytes.toByteArray();
    }

    /** Big-endian fields: Integer as 4 bytes, Short as 2, Byte as 1, byte[] and String as they are. */
    private static byte[] fields(Object... values) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (Object value : values) {
            if (value instanceof Integer) {
                out.writeInt((Integer) value);
            } else if (value instanceof Short) {
                out.writeShort((Short) value);
            } else if (value instanceof Byte) {
                out.writeByte((Byte) value);
            } else if (value instanceof byte[]) {
                out.write((byte[]) value);
            } else {
                out.write(((String) value).getBytes(StandardCharsets.US_ASCII));
            }
        }
        return bytes.toByteArray();
    }

    private static final Object[] MATRIX = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};

    private static byte[] mp4() throws IOException {
        byte[] sps = sps();
        byte[] pps = pps();
        List<byte[]> samples = new ArrayList<>();
        List<Integer> keyFrames = new ArrayList<>();
        for (int i = 0; i < FRAMES; i++) {
            byte[] nal = i % GOP == 0 ? idr(i / GOP % 2) : skipped(i % GOP);
            if (i % GOP == 0) {
                keyFrames.add(i + 1);
            }
            samples.add(fields(nal.length, nal));
        }
        int duration = FRAMES * FRAME_MS;

        byte[] ftyp = box("ftyp", fields("isom", 512, "isomiso2avc1mp41"));
        byte[] moov = moov(sps, pps, samples, keyFrames, duration, 0);
        moov = moov(sps, pps, samples, keyFrames, duration, ftyp.length + moov.length + 8);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (byte[] sample : samples) {
            data.write(sample);
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(ftyp);
        file.write(moov);
        file.write(box("mdat", data.toByteArray()));
        return file.toByteArray();
    }

    private static byte[] moov(byte[] sps, byte[] pps, List<byte[]> samples, List<Integer> keyFrames,
                               int duration, int dataOffset) throws IOException {
        byte[] mvhd = box("mvhd", fields(0, 0, 0, 1000, duration, 0x00010000, (short) 0x0100, (short) 0, 0, 0),
                fields(MATRIX), fields(0, 0, 0, 0, 0, 0, 2));
        byte[] tkhd = box("tkhd", fields(0x00000003, 0, 0, 1, 0, duration, 0, 0, (short) 0, (short) 0, (short) 0,
                (short) 0), fields(MATRIX), fields(SIZE << 16, SIZE << 16));
        byte[] mdhd = box("mdhd", fields(0, 0, 0, 1000, duration, (short) 0x55C4, (short) 0));
        byte[] hdlr = box("hdlr", fields(0, 0, "vide", 0, 0, 0, "VideoHandler", (byte) 0));
        byte[] vmhd = box("vmhd", fields(0x00000001, (short) 0, (short) 0, (short) 0, (short) 0));
        byte[] dinf = box("dinf", box("dref", fields(0, 1), box("url ", fields(0x00000001))));

        byte[] avcC = box("avcC", fields((byte) 1, (byte) 66, (byte) 0xC0, (byte) 30, (byte) 0xFF, (byte) 0xE1,
                (short) sps.length, sps, (byte) 1, (short) pps.length, pps));
        byte[] avc1 = box("avc1", fields(0, (short) 0, (short) 1, (short) 0, (short) 0, 0, 0, 0,
                (short) SIZE, (short) SIZE, 0x00480000, 0x00480000, 0, (short) 1, new byte[32], (short) 0x0018,
                (short) -1), avcC);
        byte[] stsd = box("stsd", fields(0, 1), avc1);
        byte[] stts = box("stts", fields(0, 1, samples.size(), FRAME_MS));
        ByteArrayOutputStream sync = new ByteArrayOutputStream();
        sync.write(fields(0, keyFrames.size()));
        for (int frame : keyFrames) {
            sync.write(fields(frame));
        }
        byte[] stss = box("stss", sync.toByteArray());
        byte[] stsc = box("stsc", fields(0, 1, 1, samples.size(), 1));
        ByteArrayOutputStream sizes = new ByteArrayOutputStream();
        sizes.write(fields(0, 0, samples.size()));
        for (byte[] sample : samples) {
            sizes.write(fields(sample.length));
        }
        byte[] stsz = box("stsz", sizes.toByteArray());
        byte[] stco = box("stco", fields(0, 1, dataOffset));

        byte[] stbl = box("stbl", stsd, stts, stss, stsc, stsz, stco);
        byte[] minf = box("minf", vmhd, dinf, stbl);
        byte[] mdia = box("mdia", mdhd, hdlr, minf);
        byte[] trak = box("trak", tkhd, mdia);
        return box("moov", mvhd, trak);
    }
}
