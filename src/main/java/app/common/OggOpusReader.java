/*
 * Ogg stream reader for Opus that recognises the identification and comment header packets by
 * their eight-byte magic. It builds the track format from the identification header and merges
 * comment metadata into it. Each audio packet is turned into a sample count at the stream's sample
 * rate. commentsRead stops the comment header from being applied twice until a position reset
 * clears it.
 */
package app.common;

import java.util.ArrayList;
import java.util.Arrays;

public final class OggOpusReader extends OggStreamReader {
   public static final byte[] OPUS_HEAD_MAGIC;
   public static final byte[] OPUS_TAGS_MAGIC;
   public boolean commentsRead;

   static {
      OPUS_HEAD_MAGIC = new byte[]{'O', 'p', 'u', 's', 'H', 'e', 'a', 'd'};
      OPUS_TAGS_MAGIC = new byte[]{'O', 'p', 'u', 's', 'T', 'a', 'g', 's'};
   }

   /**
    * Peeks without consuming: the read position is restored before comparing, and fewer than 8
    * remaining bytes count as no match.
    */
   public static boolean matchesMagic(ParsableBytes data, byte[] magic) {
      if (data.bytesLeft() < 8) {
         return false;
      } else {
         int startPosition = data.position;
         byte[] header = new byte[8];
         data.readBytes(header, 0, 8);
         data.setPosition(startPosition);
          return Arrays.equals(header , magic);
      }
   }

   @Override
   public final void reset(boolean resetPosition) {
      super.reset(resetPosition);
      if (resetPosition) {
         this.commentsRead = false;
      }
   }

   @Override
   public final long preparePayload(ParsableBytes buffer) {
         byte[] packet = buffer.data;
         byte first = packet[0];
         byte second;
         // A one-byte packet supplies 0 as its second byte.
         if (packet.length > 1) {
      second = packet[1];
         } else {
      second = 0;
         }

      // Scales the duration from packetDurationUs to samples: with sampleRate 48000 and a duration
      // of 20000, this gives 48000 * 20000 / 1000000 = 960.
      return this.sampleRate * OpusPackets.packetDurationUs(first, second)/1000000L;
   }

   @Override
   public final boolean readHeaders(ParsableBytes buffer, long position, HeaderSetup setupData) throws MediaParseException {
      boolean handled = true;
      if (matchesMagic(buffer, OPUS_HEAD_MAGIC)) {
         byte[] headerBytes = Arrays.copyOf(buffer.data, buffer.limit);
         // The channel count is the unsigned byte at offset 9 of the header packet.
         int channelCount = headerBytes[9] & 0xff;
          ArrayList initializationData = OpusPackets.buildInitializationData(headerBytes);
         // A format is built only once; a repeated header packet leaves the existing format in
         // place and is still reported as handled.
         if (setupData.format == null) {
            TrackFormatBuilder builder = new TrackFormatBuilder();
            builder.setContainerMimeType("audio/ogg");
            builder.setSampleMimeType("audio/opus");
            builder.channelCount = channelCount;
            builder.sampleRate = 48000;
            builder.initializationData = initializationData;
            setupData.format = new TrackFormat(builder);
            return true;
         }
      } else {
         // Any packet that is neither header ends header reading by returning false.
         if (!matchesMagic(buffer, OPUS_TAGS_MAGIC)) {
            setupData.format.getClass();
            return false;
         }

         setupData.format.getClass();
         if (!this.commentsRead) {
            this.commentsRead = true;
            buffer.skipBytes(8);
            CommentHeader commentHeader = CommentHeader.read(buffer, false, false);
              TrackMetadata metadata = VorbisComments.parse(StringLists.copyOf(commentHeader.comments));
            if (metadata != null) {
               TrackFormat currentFormat = setupData.format;
               currentFormat.getClass();
                TrackFormatBuilder builder = new TrackFormatBuilder(currentFormat);
               builder.metadata = metadata.mergedWith(setupData.format.metadata);
               setupData.format = new TrackFormat(builder);
            }

            return true;
         }
      }

      return handled;
   }
}
