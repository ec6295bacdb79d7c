// Stand-in for the backend's menstrual-cycle endpoints (HttpInterface "女性周期"): records periods and predicts cycles.
package backend;

import static backend.BackendStub.DAY;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's settings (sustain = period days, cycle = cycle days, four reminder flags) and recorded periods.
 * findCycleIdealData returns each recorded period (id > 0) and the next PREDICTED cycles (id 0) from the
 * last recorded start, each with its ovulation day, 14 days before the next start, and its fertile window,
 * from 5 days before to 4 days after ovulation.
 */
class CycleRoutes {
    static final int PREDICTED = 3, DEFAULT_SUSTAIN = 5, DEFAULT_CYCLE = 28;

    static void add(BackendStub b, String app) {
        b.on(app + "istCycleDataOne", r -> {
            BackendStub.User u = r.user();
            u.cycle = new BackendStub.CycleBase();
            u.cycle.id = b.newId();
            u.cycle.sustain = positive(r.i("sustain"));
            u.cycle.cycle = positive(r.i("cycle"));
            u.periods.clear();
            addPeriod(b, u, r.l("date"));
            return null;
        });
        b.on(app + "selFirstState", r -> base(r.user()));
        b.on(app + "selCycleDataOne", r -> base(r.user()));
        b.on(app + "updCycleDataOne", r -> {
            BackendStub.CycleBase c = r.user().cycle;
            if (c == null || c.id != r.i("id")) throw new BackendStub.Fail(BackendStub.NOT_FOUND, "No such cycle data");
            c.sustain = positive(r.i("sustain"));
            c.cycle = positive(r.i("cycle"));
            c.statusPeriodStart = r.i("statusPeriodStart");
            c.statusPeriodEnd = r.i("statusPeriodEnd");
            c.statusEppStart = r.i("statusEppStart");
            c.statusEppEnd = r.i("statusEppEnd");
            return null;
        });
        b.on(app + "istWomanCycleData", r -> {
            addPeriod(b, r.user(), r.l("startTime"));
            return null;
        });
        b.on(app + "delWomanCycleData", r -> {
            BackendStub.User u = r.user();
            u.periods.remove(period(u, r.i("id")));
            return null;
        });
        b.on(app + "updWomanCycleData", r -> {
            BackendStub.Period p = period(r.user(), r.i("id"));
            long start = r.l("startTime"), end = r.l("endTime");
            if (end < start) throw new BackendStub.Fail(BackendStub.BAD, "The end must not be before the start");
            p.periodStartTime = start;
            p.periodEndTime = end;
            return null;
        });
        b.on(app + "findCycleIdealData", r -> predict(r.user(), r.l("referenceDate")));
    }

    static List<Map<String, Object>> predict(BackendStub.User u, long reference) {
        int sustain = u.cycle == null ? DEFAULT_SUSTAIN : u.cycle.sustain, cycle = u.cycle == null ? DEFAULT_CYCLE : u.cycle.cycle;
        List<BackendStub.Period> periods = new ArrayList<>(u.periods);
        periods.sort(Comparator.comparingLong(p -> p.periodStartTime));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int k = 0; k < periods.size(); k++) {
            BackendStub.Period p = periods.get(k);
            long next = k + 1 < periods.size() ? periods.get(k + 1).periodStartTime : p.periodStartTime + cycle * DAY;
            Map<String, Object> m = bean(p.id, sustain, cycle, next);
            m.put("periodStartTime", p.periodStartTime);
            m.put("periodEndTime", p.periodEndTime);
            out.add(m);
        }
        if (periods.isEmpty()) return out;
        long start = periods.get(periods.size() - 1).periodStartTime + cycle * DAY;
        while (start + cycle * DAY <= reference) start += cycle * DAY;
        for (int j = 0; j < PREDICTED; j++, start += cycle * DAY) {
            Map<String, Object> m = bean(0, sustain, cycle, start + cycle * DAY);
            m.put("premenstrualPeriodStartTime", start);
            m.put("premenstrualPeriodEndTime", start + (sustain - 1) * DAY);
            out.add(m);
        }
        return out;
    }

    private static Map<String, Object> bean(int id, int sustain, int cycle, long nextStart) {
        long ovulation = nextStart - 14 * DAY;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("sustain", sustain);
        m.put("cycle", cycle);
        m.put("ovulation", ovulation);
        m.put("easyPregnancyPeriodStartTime", ovulation - 5 * DAY);
        m.put("easyPregnancyPeriodEndTime", ovulation + 4 * DAY);
        return m;
    }

    private static Object base(BackendStub.User u) {
        return u.cycle != null ? u.cycle : Map.of("state", 0);
    }

    private static void addPeriod(BackendStub b, BackendStub.User u, long start) {
        BackendStub.Period p = new BackendStub.Period();
        p.id = b.newId();
        p.periodStartTime = start;
        p.periodEndTime = start + ((u.cycle == null ? DEFAULT_SUSTAIN : u.cycle.sustain) - 1) * DAY;
        u.periods.add(p);
    }

    private static BackendStub.Period period(BackendStub.User u, int id) throws BackendStub.Fail {
        for (BackendStub.Period p : u.periods) if (p.id == id) return p;
        throw new BackendStub.Fail(BackendStub.NOT_FOUND, "No such period");
    }

    private static int positive(int days) throws BackendStub.Fail {
        if (days <= 0) throw new BackendStub.Fail(BackendStub.BAD, "Days must be positive");
        return days;
    }
}
