// Stand-in for the backend's sleep-music endpoints (HttpInterface "音乐类型"): a small catalogue, its files and each user's collection.
package backend;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Tracks are short generated tones (WAV) with a plain cover (PNG), served under files/. Lists are paged
 * with page counted from 1; state is 1 for tracks the calling user has collected. The collection list
 * holds every collected track, whatever its type.
 */
class MusicRoutes {
    static void add(BackendStub b) {
        String[][] catalogue = {{"1", "Nature"}, {"2", "White noise"}, {"3", "Meditation"}};
        for (String[] t : catalogue) b.musicTypes.put(Integer.valueOf(t[0]), t[1]);
        Object[][] tracks = {{"Rain", 1, 220, 0}, {"Forest stream", 1, 262, 0}, {"Fan", 2, 330, 0},
                {"Pink noise", 2, 392, 0}, {"Slow breathing", 3, 440, 3}};
        Color[] colours = {Color.BLUE, Color.GREEN, Color.GRAY, Color.PINK, Color.ORANGE};
        for (int i = 0; i < tracks.length; i++) {
            BackendStub.Music m = new BackendStub.Music();
            m.musicId = b.newId();
            m.musicName = (String) tracks[i][0];
            m.type = (Integer) tracks[i][1];
            m.price = (Integer) tracks[i][3];
            m.subiectList = List.of(b.musicTypes.get(m.type), "Sleep");
            b.addFile("music_" + m.musicId + ".wav", tone((Integer) tracks[i][2]));
            b.addFile("cover_" + m.musicId + ".png", BackendStub.png(colours[i]));
            b.music.add(m);
        }
        String dial = "coolring-app/app/dial/";
        b.on(dial + "getMusicTagTypeList", r -> {
            List<Object> out = new ArrayList<>();
            b.musicTypes.forEach((id, name) -> out.add(java.util.Map.of("id", id, "name", name)));
            return out;
        });
        b.on(dial + "getMusicInfoList", r -> {
            int type = r.i("type");
            return page(r, b.music.stream().filter(m -> m.type == type).toList());
        });
        b.on(dial + "findTimeMusicList", r -> page(r, b.music));
        b.on(dial + "getCollectionMusicList", r -> {
            BackendStub.User u = r.user();
            return page(r, b.music.stream().filter(m -> u.collected.contains(m.musicId)).toList());
        });
        b.on(dial + "musicCollection", r -> {
            r.user().collected.add(music(b, r).musicId);
            return null;
        });
        b.on(dial + "cancelMusicCollection", r -> {
            r.user().collected.remove(music(b, r).musicId);
            return null;
        });
        b.on(dial + "getWhetherCollectionMusic", r -> view(r, music(b, r)));
    }

    private static BackendStub.Music music(BackendStub b, BackendStub.Req r) throws BackendStub.Fail {
        int id = r.i("musicId");
        for (BackendStub.Music m : b.music) if (m.musicId == id) return m;
        throw new BackendStub.Fail(BackendStub.NOT_FOUND, "No such music");
    }

    /** The page asked for by page (from 1) and rows; the whole list when they are not given. */
    private static List<BackendStub.Music> page(BackendStub.Req r, List<BackendStub.Music> all) throws BackendStub.Fail {
        int rows = r.p.containsKey("rows") ? r.i("rows") : all.size(), page = r.p.containsKey("page") ? r.i("page") : 1;
        List<BackendStub.Music> out = new ArrayList<>();
        for (int i = Math.max(0, (page - 1) * rows); i < Math.min(all.size(), page * rows); i++) out.add(view(r, all.get(i)));
        return out;
    }

    private static BackendStub.Music view(BackendStub.Req r, BackendStub.Music m) {
        BackendStub.Music v = new BackendStub.Music();
        v.musicId = m.musicId;
        v.musicName = m.musicName;
        v.type = m.type;
        v.price = m.price;
        v.subiectList = m.subiectList;
        v.imgUrl = r.url("cover_" + m.musicId + ".png");
        v.fileUrl = r.url("music_" + m.musicId + ".wav");
        BackendStub.User u = r.userOrNull();
        v.state = u != null && u.collected.contains(m.musicId) ? 1 : 0;
        return v;
    }

    /** Two seconds of a sine tone, 8 kHz 8-bit mono WAV. */
    static byte[] tone(int hz) {
        int n = 16000;
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(h.array());
        for (int i = 0; i < n; i++) out.write((int) (128 + 60 * Math.sin(2 * Math.PI * hz * i / 8000.0)));
        return out.toByteArray();
    }
}
